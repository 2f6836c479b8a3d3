// Stand-in for the Maps fragment's delegate helper: a is the delegate once created; callbacks that
// asked for the map before that wait in i.
package c4;

import android.os.RemoteException;

import com.google.android.gms.dynamic.LifecycleDelegate;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.internal.IMapFragmentDelegate;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.ArrayList;
import java.util.List;

public final class g_2 {
    public LifecycleDelegate a;
    public final List<OnMapReadyCallback> i = new ArrayList<>();

    public final void create() {
        f_2 delegate = new f_2(new IMapFragmentDelegate());
        a = delegate;
        try {
            for (OnMapReadyCallback callback : i) {
                delegate.b.X4(new a_2(callback, 1));
            }
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        i.clear();
    }
}
