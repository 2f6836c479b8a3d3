// Stand-in for AndroidX AccessibilityNodeInfoCompat (R8 k0.i_2).
package k0;

public class i_2 {
}
