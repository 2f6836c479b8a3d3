// Stand-in for AndroidX HandlerCompat's API 28 helper (R8 k.d_2): an asynchronous Handler.
package k;

import android.os.Handler;
import android.os.Looper;

public final class d_2 {
    private d_2() {
    }

    public static Handler b(Looper looper) {
        return Handler.createAsync(looper);
    }
}
