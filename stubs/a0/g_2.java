// Stand-in for AndroidX FontFileResourceEntry (R8 a0.g_2): b the weight, c italic.
package a0;

public class g_2 {
    public int b;
    public boolean c;
}
