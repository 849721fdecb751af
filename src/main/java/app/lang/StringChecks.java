package app.lang;

/**
 * Checks on strings shared by the text helpers.
 */
public class StringChecks {

    /**
     * True for null and for the empty string.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.isEmpty();
    }
}
