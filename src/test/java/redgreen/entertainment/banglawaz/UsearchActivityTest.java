/*
 * Tests the video search screen against a local HTTP server started in startServices. The server
 * serves a JSON catalogue and a thumbnail and accepts only "good-key". Requests reach it through
 * the http.proxyHost and http.proxyPort properties and the youtube_root_url preference. Tests type
 * into searchField, fire the IME search action and wait with idleUntil for the RecyclerView
 * adapter. They then check suggestions, paging with next_page_token, key fallback, offline reload,
 * the result filter and the interstitial shown before every second pick.
 */
package redgreen.entertainment.banglawaz;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Filterable;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.time.Duration;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Set;

import standin.WebServicesStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UsearchActivityTest extends AppTestSupport {
    private WebServicesStandIn services;
    private UsearchActivity search;

    @Before
    public void startServices() throws Exception {
        // One dog video plus 20 cat videos. The tests expect pages of 15 rows, so the cat results
        // span two pages: 15 rows, then 5 more.
        StringBuilder catalogue = new StringBuilder("[{\"id\":\"OTHERVIDEO1\",\"title\":\"Dog park\",\"publishedAt\":\"2026-01-01T00:00:00Z\"}");
        // Cat video i was published i days ago.
        for (int i = 1; i <= 20; i++) {
            // %03d pads the ids to CATVIDEO001 through CATVIDEO020. The timestamp is truncated to
            // whole seconds, so the ISO string carries no fractional part.
            catalogue.append(String.format(",{\"id\":\"CATVIDEO%03d\",\"title\":\"Cat video %d\",\"publishedAt\":\"%s\"}", i, i,
                    Instant.now().minus(Duration.ofDays(i)).truncatedTo(ChronoUnit.SECONDS)));
        }
        File catalogueFile = writeFile("catalogue.json", catalogue.append("]").toString());
        File thumbnail = writeFile("thumbnail.png", "png");
        services = new WebServicesStandIn(catalogueFile.toPath(), thumbnail.toPath(), Set.of("good-key"));
        // These proxy settings route plain HTTP requests to the local server's port. stopServices
        // clears them again, so later tests do not inherit them.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(services.port()));
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("youtube_root_url", services.baseUrl())
                .putString(SplashScreen.apiKeyPref, "refused-key,good-key").commit();
        MainActivity.appContext = app;
        search = Robolectric.buildActivity(UsearchActivity.class).setup().get();
        advance(Duration.ofMillis(200));
        // The search field holds the window's focus, as on a device.
        shadowOf(search).setCurrentFocus(search.searchField);
    }

    @After
    public void stopServices() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        services.stop();
    }

    private RecyclerView results() {
        return search.findViewById(R.id.videosListView);
    }

    /**
     * The text is set and the looper idled before the search action, so suggestion work for the
     * new text has settled. The wait ends once an adapter exists, not once rows arrive, so a
     * search with no matches still returns.
     */
    private void searchFor(String text) {
        search.searchField.setText(text);
        idle();
        search.searchField.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idleUntil(() -> results().getAdapter() != null);
    }

    private boolean hasResults() {
        return results().getAdapter() != null && results().getAdapter().getItemCount() > 0;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Reads the paging token the screen saves in default preferences after loading a page.
     */
    private String savedToken() {
        return PreferenceManager.getDefaultSharedPreferences(app).getString("next_page_token", null);
    }

    @Test
    public void typingShowsSuggestionsAndPickingOneSearches() {
        search.searchField.setText("video 1");
        idleUntil(() -> search.searchField.getAdapter() != null);
        ListAdapter suggestions = search.searchField.getAdapter();
        // Cat video 1 and Cat video 10 to 19
        assertEquals(11, suggestions.getCount());
        assertEquals("Cat video 1", suggestions.getItem(0));

        search.searchField.setText("Cat video 1");
        // A pick is simulated by setting the text a pick would leave in the field and calling the
        // item listener directly with position 0.
        search.searchField.getOnItemClickListener().onItemClick(null, null, 0, 0);
        idleUntil(this::hasResults);
        assertTrue(hasResults());
    }

    @Test
    public void searchShowsTheFirstPageWithTheSecondKeyAndSavesTheNextToken() {
        searchFor("cat video");
        RecyclerView list = results();
        // The first page holds 15 rows, newest first, so row 0 is the one-day-old Cat video 1 and
        // shows New. The saved token is "page15".
        assertEquals(15, list.getAdapter().getItemCount());
        View first = list.getChildAt(0);
        assertEquals("Cat video 1", text(first, R.id.userVideoTitleTextView));
        assertEquals("CATVIDEO001", text(first, R.id.userVideourl));
        assertTrue(text(first, R.id.videoDetail), text(first, R.id.videoDetail).matches(" \\. New \\. \\d+ views"));
        assertEquals("page15", savedToken());
        // The banner container's first child must be the banner AdView.
        assertTrue(((ViewGroup) search.findViewById(R.id.banner_container)).getChildAt(0) instanceof AdView);
    }

    @Test
    public void scrollingToTheLastRowLoadsTheNextPage() {
        searchFor("cat video");
        // A 20-pixel scroll does not reach the last row, so no page loads and the count stays at
        // 15.
        results().scrollBy(0, 20);
        idle();
        assertEquals(15, results().getAdapter().getItemCount());

        // Scrolling to the end loads the remaining 5 cat videos, giving 20. Cat video 20 is 20
        // days old and shows "2 weeks ago".
        results().scrollBy(0, 100000);
        idleUntil(() -> results().getAdapter().getItemCount() == 20);
        assertEquals(20, results().getAdapter().getItemCount());
        results().scrollToPosition(19);
        idle();
        View last = results().getChildAt(results().getChildCount() - 1);
        assertEquals("Cat video 20", text(last, R.id.userVideoTitleTextView));
        assertTrue(text(last, R.id.videoDetail), text(last, R.id.videoDetail).contains(" . 2 weeks ago . "));
    }

    @Test
    public void eachSearchShowsOnlyItsOwnResultsAndLoadsOnePageAtATime() {
        searchFor("dog park");
        // Each search replaces the adapter rather than appending to it: 1 row for the dog search,
        // then 0 for a search that matches nothing.
        assertEquals(1, results().getAdapter().getItemCount());
        searchFor("zebra");
        assertEquals(0, results().getAdapter().getItemCount());

        // The third search: one scroll to the end loads the next page once.
        searchFor("cat video");
        results().scrollBy(0, 100000);
        idleUntil(() -> results().getAdapter().getItemCount() >= 20);
        // The extra idle lets any duplicate page request finish, so a second load would show up as
        // a count above 20.
        idle();
        assertEquals(20, results().getAdapter().getItemCount());

        // Every key refused: a further page adds nothing, and a new search shows no results.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString(SplashScreen.apiKeyPref, "refused-key").commit();
        results().scrollBy(0, 100000);
        idle();
        assertEquals(20, results().getAdapter().getItemCount());
        searchFor("dog park");
        assertEquals(0, results().getAdapter().getItemCount());
    }

    @Test
    public void aSearchStartedAgainBeforeItEndsShowsResultsAndLeavesSearchOpen() {
        search.searchField.setText("cat video");
        // The search action is fired and a refresh is started at once, without waiting, so two
        // loads overlap. Results must still appear, and a later search must still work.
        search.searchField.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        new RefreshListener(search).onRefresh();
        idleUntil(this::hasResults);
        assertTrue(hasResults());
        searchFor("dog park");
        assertEquals(1, results().getAdapter().getItemCount());
    }

    @Test
    public void offlineTheListEmptiesAndReloadOrPullingSearchesAgain() {
        searchFor("cat video");
        goOffline();
        // Offline, the reload button removes the adapter and shows the no-network text, the button
        // and the loading layout.
        search.findViewById(R.id.network_btn).performClick();
        assertNull(results().getAdapter());
        assertEquals("No network Connection", ((TextView) search.findViewById(R.id.load_text)).getText().toString());
        assertEquals(View.VISIBLE, search.findViewById(R.id.network_btn).getVisibility());
        assertEquals(View.VISIBLE, search.findViewById(R.id.loadItemsLayout_listView).getVisibility());

        goOnline();
        search.findViewById(R.id.network_btn).performClick();
        idleUntil(this::hasResults);
        assertEquals(View.GONE, search.findViewById(R.id.network_btn).getVisibility());
        assertEquals(15, results().getAdapter().getItemCount());

        // A pull refresh drops the adapter at once, before the reload completes, then fills it
        // with the same 15 rows.
        new RefreshListener(search).onRefresh();
        assertNull(results().getAdapter());
        idleUntil(this::hasResults);
        assertEquals(15, results().getAdapter().getItemCount());
    }

    @Test
    public void pickingAResultPlaysItAndEverySecondPickShowsTheInterstitialFirst() {
        searchFor("cat video");
        // adCounter starts at 1: 1 % 2 plays at once.
        results().getChildAt(1).performClick();
        // The first pick starts the player at once. Its extras carry the video id, the title and a
        // thumbnail URL ending in thumbnails/CATVIDEO002.png.
        Intent direct = shadowOf(app).getNextStartedActivity();
        assertEquals(YouTubePlayActivity.class.getName(), direct.getComponent().getClassName());
        assertEquals("CATVIDEO002", direct.getStringExtra("videoUrl"));
        assertEquals("Cat video 2", direct.getStringExtra("videoTitle"));
        assertTrue(direct.getStringExtra("videoImageUrl").endsWith("thumbnails/CATVIDEO002.png"));

        results().getChildAt(2).performClick();
        // The second pick starts nothing immediately; the player intent appears only after idle,
        // once the interstitial step has run.
        assertNull(shadowOf(app).getNextStartedActivity());
        idle();
        assertEquals("CATVIDEO003", shadowOf(app).getNextStartedActivity().getStringExtra("videoUrl"));
    }

    @Test
    public void resultFilterKeepsTitlesHoldingTheTypedText() {
        searchFor("cat video");
        Filterable adapter = (Filterable) results().getAdapter();
        // Only Cat video 3 on the first page contains "video 3", since "video 13" has no space
        // before the 3. A single space then brings all 15 rows back.
        adapter.getFilter().filter("video 3");
        idleUntil(() -> results().getAdapter().getItemCount() == 1);
        assertEquals(1, results().getAdapter().getItemCount());
        adapter.getFilter().filter(" ");
        idleUntil(() -> results().getAdapter().getItemCount() == 15);
        assertEquals(15, results().getAdapter().getItemCount());
    }
}
