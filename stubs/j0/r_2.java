// Stand-in for AndroidX OnApplyWindowInsetsListener (R8 j0.r_2).
package j0;

import android.view.View;

public interface r_2 {
    a2_2 z(View view, a2_2 insets);
}
