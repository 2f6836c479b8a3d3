// Stand-in for AndroidX AccessibilityNodeProviderCompat's API 26 provider (R8 k0.k_2).
package k0;

public class k_2 extends j_2 {
    public k_2(Object compat) {
        super(compat);
    }
}
