// Stand-in for AndroidX ActivityResult (R8 a_2): z the result code, A the data.
package androidx.activity.result;

import android.content.Intent;

public class a_2 {
    public int z;
    public Intent A;
}
