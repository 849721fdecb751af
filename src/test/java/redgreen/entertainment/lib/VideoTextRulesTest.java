/*
 * Plain JUnit checks of the static helpers that turn view counts and publish times into display
 * text for the search and new-video lists. No Android runtime is needed.
 */
package redgreen.entertainment.lib;

import org.junit.Test;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;

public class VideoTextRulesTest {

    private static long daysAgo(long days) {
        // An extra hour is subtracted, so the instant lies well past the N-day mark and the day
        // count cannot drop by one while the test runs.
        return System.currentTimeMillis() - TimeUnit.DAYS.toMillis(days) - TimeUnit.HOURS.toMillis(1);
    }

    @Test
    public void countsAreTruncatedToThousandsMillionsAndBillions() {
        for (java.util.function.LongFunction<String> format
                : new java.util.function.LongFunction[]{VideoSearchTask::formatCount, NewVideosTask::formatCount}) {
            assertEquals("999", format.apply(999));
            assertEquals("1K", format.apply(1_999));
            assertEquals("12M", format.apply(12_345_678));
            assertEquals("3B", format.apply(3_000_000_000L));
            assertEquals("-5", format.apply(-5));
        }
    }

    @Test
    public void searchTimesCountDaysWeeksMonthsAndYears() {
        // A future time reads "Today". 10 days gives "1 weeks ago", 45 days "1 months ago" and 400
        // days "1 years ago", each a whole-unit count with the remainder dropped.
        assertEquals("Today", VideoSearchTask.timeAgo(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(2)));
        assertEquals("0 days ago", VideoSearchTask.timeAgo(System.currentTimeMillis()));
        assertEquals("6 days ago", VideoSearchTask.timeAgo(daysAgo(6)));
        assertEquals("1 weeks ago", VideoSearchTask.timeAgo(daysAgo(10)));
        assertEquals("1 months ago", VideoSearchTask.timeAgo(daysAgo(45)));
        assertEquals("1 years ago", VideoSearchTask.timeAgo(daysAgo(400)));
    }

    @Test
    public void newVideoTimesCallAnythingUnderFourDaysNew() {
        // New-video labels read "New" for future times and for anything under four days old. Older
        // times count in days, then weeks, then years, so 20 days gives "2 weeks ago".
        assertEquals("New", NewVideosTask.timeAgo(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(2)));
        assertEquals("New", NewVideosTask.timeAgo(daysAgo(3)));
        assertEquals("5 days ago", NewVideosTask.timeAgo(daysAgo(5)));
        assertEquals("2 weeks ago", NewVideosTask.timeAgo(daysAgo(20)));
        assertEquals("1 years ago", NewVideosTask.timeAgo(daysAgo(400)));
    }
}
