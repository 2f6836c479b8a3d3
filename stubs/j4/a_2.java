// Stand-in for an R8 string outline (j4.a_2.g): appends two strings and returns the text.
package j4;

public final class a_2 {
    private a_2() {
    }

    public static String g(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}
