package util;

/**
 * String helper of the app: joins two strings.
 */
public final class StringUtils {
    /**
     * A null argument is joined as the text "null".
     */
    public static String concat(String first, String second) {
        return first + second;
    }
}
