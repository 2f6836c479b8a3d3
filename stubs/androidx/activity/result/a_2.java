// Stand-in for AndroidX ActivityResult (R8 a_2): z the result code, A the data.
package androidx.activity.result;

import android.content.Intent;

public class a_2 {
    public final int z;
    public final Intent A;

    public a_2(int z, Intent A) {
        this.z = z;
        this.A = A;
    }
}
