package app.text;

import java.util.HashSet;
import java.util.Set;

import app.lang.StringChecks;

/**
 * A utility class to perform Unicode aware capitalization of words using title case.
 */
public class TitleCase {
    
    /**
     * Returns the input <code>String</code> with the first letter of every word capitalized.  The
     * space character is the only delimiter that indicates the beginning of a word.
     * @param str the <code>String</code> whose words are to be capitalized.
     * @return a version of <code>str</code> where the first letter of every word is capitalized.
     * <code>str</code> itself will be returned if it is empty.
     */
    public static String capitalizeWords(String str) {
        return capitalizeWords(str, null);
    }
    
    /**
     * Returns the input <code>String</code> with the first letter of every word capitalized.  The
     * delimiters that indicate the beginning of a word are any of the provided delimiters.  If
     * <code>delimiters</code> is <code>null</code>, the space character is assumed to be the only
     * delimiter.  If <code>delimiters</code> is empty, only the first letter is capitalized.
     * @param str the <code>String</code> whose words are to be capitalized.
     * @param delimiters any of these chars indicate the beginning of a word.
     * @return a version of <code>str</code> where the first letter of every word is capitalized.
     * <code>str</code> itself will be returned if it is empty.
     */
    public static String capitalizeWords(String str, char... delimiters) {
        // Empty input is handed back unchanged, as the javadoc promises, before any array is
        // allocated.
        if (StringChecks.isEmpty(str)) {
            return str;
        }
        Set<Integer> delimiterList = delimiterSet(delimiters);
        boolean newCharStart = true;
        int index = 0;
        int length = str.length();
        int outIndex = 0;
        // The output never has more code points than the input has chars, so str.length() slots
        // are enough. For example, "ab😀" has 4 chars but fills only 3 slots.
        int codePoints[] = new int[length];
        while (index < length) {
            // codePointAt reads a whole surrogate pair, so a supplementary character is matched
            // and title-cased as one unit.
            int ch = str.codePointAt(index);
            // Delimiters are copied unchanged and mark the next non-delimiter as a word start. A
            // run of delimiters just keeps the flag set.
            if (delimiterList.contains(ch)) {
                newCharStart = true;
                codePoints[outIndex++] = ch;
                index += Character.charCount(ch);
                continue;
            }
            // Only the first code point of each word changes and the rest keep their case, so
            // "mcDONALD" becomes "McDONALD".
            if (newCharStart) {
                // Title case differs from upper case for digraphs: "ǆ" becomes "ǅ", not "Ǆ".
                ch = Character.toTitleCase(ch);
                newCharStart = false;
            }
            codePoints[outIndex++] = ch;
            index += Character.charCount(ch);
        }
        // Only the first outIndex slots are filled, so the string is built from that range alone.
        return new String(codePoints, 0, outIndex);
    }
    
    /**
     * Creates a <code>Set</code> out of the provided array of delimiters.  If <code>delimiters</code>
     * is <code>null</code> then only the space character will be in the returned <code>Set</code>;
     * if it is empty, the returned <code>Set</code> is empty.
     * @param delimiters an array of possible delimiters.
     * @return a <code>Set</code> of delimiters containing the ones in <code>delimiters</code>.
     */
    private static Set<Integer> delimiterSet(char[] delimiters) {
        Set<Integer> delimiterList = new HashSet<>();
        // Null falls back to a single space. An empty array gives an empty set, so only the first
        // letter of str is capitalized.
        if (delimiters == null || delimiters.length == 0) {
            if (delimiters == null) {
                delimiters = new char[1];
                delimiters[0] = ' ';
            } else {
                return delimiterList;
            }
        }
        for (int i = 0; i < delimiters.length; i++) {
            // A surrogate pair at i is combined into one code point. The loop still visits the low
            // surrogate on its own and adds it too.
            int codePoint = Character.codePointAt(delimiters, i);
            delimiterList.add(codePoint);
        }
        return delimiterList;
    }
    
}
