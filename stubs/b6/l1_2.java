// Stand-in for profileinstaller's LOG_DIAGNOSTICS (R8 b6.l1_2.s): writes results to the Android log.
package b6;

import android.util.Log;

import n1.d_2;

public final class l1_2 {
    public static final d_2 s = new d_2() {
        @Override
        public void o() {
        }

        @Override
        public void q(int code, Object data) {
            Log.d("ProfileInstaller", "result " + code);
        }
    };

    private l1_2() {
    }
}
