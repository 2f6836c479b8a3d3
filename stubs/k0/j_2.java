// Stand-in for AndroidX AccessibilityNodeProviderCompat's pre-26 provider (R8 k0.j_2): serves its compat provider.
package k0;

public class j_2 {
    public final Object compat;

    public j_2(Object compat) {
        this.compat = compat;
    }
}
