/*
 * Pins TitleCase.capitalizeWords: only the first letter after a delimiter changes, and the rest of
 * each word is kept as typed. A surrogate pair counts as one letter, and null or empty input comes
 * back as given.
 */
package app.text;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class TitleCaseTest {

    @Test
    public void spaceIsTheDefaultDelimiterAndOnlyWordStartsChange() {
        assertEquals("Top Videos Of The Week", TitleCase.capitalizeWords("top videos of the week"));
        // A null delimiter array behaves like the default space; the double space survives and
        // DONALD stays upper case.
        assertEquals("McDONALD  Farm", TitleCase.capitalizeWords("mcDONALD  farm", null));
    }

    @Test
    public void givenDelimitersMarkWordStartsAndNoneCapitalisesOnlyTheFirstLetter() {
        assertEquals("Rock-N-Roll Live", TitleCase.capitalizeWords("rock-n-roll live", '-', ' '));
        // An empty delimiter array means no word boundaries, so only the string's first letter
        // changes.
        assertEquals("Rock-n-roll live", TitleCase.capitalizeWords("rock-n-roll live", new char[0]));
    }

    @Test
    public void aSurrogatePairIsTitleCasedAsOneLetter() {
        // U+10428 DESERET SMALL LETTER LONG I becomes U+10400.
        assertEquals("\uD801\uDC00bc \uD801\uDC00", TitleCase.capitalizeWords("\uD801\uDC28bc \uD801\uDC28"));
        // U+01C6 must become its titlecase form U+01C5, so the conversion is title case, not upper
        // case.
        assertEquals("\u01C5ungla", TitleCase.capitalizeWords("\u01C6ungla"));
    }

    @Test
    public void emptyAndNullInputComeBackUnchanged() {
        assertEquals("", TitleCase.capitalizeWords(""));
        assertNull(TitleCase.capitalizeWords(null));
    }
}
