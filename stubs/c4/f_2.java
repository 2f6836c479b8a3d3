// Stand-in for the Maps fragment's lifecycle delegate: b is the map fragment delegate.
package c4;

import com.google.android.gms.dynamic.LifecycleDelegate;
import com.google.android.gms.maps.internal.IMapFragmentDelegate;

public final class f_2 implements LifecycleDelegate {
    public final IMapFragmentDelegate b;

    public f_2(IMapFragmentDelegate delegate) {
        b = delegate;
    }
}
