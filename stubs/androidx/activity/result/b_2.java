// Stand-in for AndroidX ActivityResultCallback (R8 b_2).
package androidx.activity.result;

public interface b_2 {
    void i(Object result);
}
