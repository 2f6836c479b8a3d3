// Stand-in for emoji2's TextView helper (R8 a1.i_2): the TextView it serves.
package a1;

import android.widget.TextView;

public class i_2 {
    public final TextView textView;

    public i_2(TextView textView) {
        this.textView = textView;
    }
}
