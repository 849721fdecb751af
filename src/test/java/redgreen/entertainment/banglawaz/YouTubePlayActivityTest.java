/*
 * Tests the player screen, built from an intent with the same extras the search screen sends. play
 * runs setup, idles and keeps the controller. player reads the private player field by reflection,
 * so tests can check playback state and whether a new player object replaced the old one. The
 * tests cover the developer key, an unplayable video, and both kinds of initialisation failure.
 */
package redgreen.entertainment.banglawaz;

import android.content.Intent;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import io.realm.Realm;
import redgreen.entertainment.data.TopTab;
import redgreen.entertainment.lib.DeveloperKey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class YouTubePlayActivityTest extends AppTestSupport {
    private ActivityController<YouTubePlayActivity> controller;

    private YouTubePlayActivity play(String videoId) {
        Intent intent = new Intent(app, YouTubePlayActivity.class)
                .putExtra("videoUrl", videoId).putExtra("videoTitle", "Title")
                .putExtra("videoSubtitleSt", "Sub").putExtra("videoImageUrl", "http://127.0.0.1:9/t.png")
                .putExtra("videoDuration", "3:10").putExtra("toDayViewCount", "Last 7 days views 1");
        controller = Robolectric.buildActivity(YouTubePlayActivity.class, intent).setup();
        idle();
        return controller.get();
    }

    private static YouTubePlayer player(YouTubePlayActivity activity) throws Exception {
        // getDeclaredField finds only fields declared on YouTubePlayActivity itself, so the field
        // must stay declared there under the name "player".
        Field field = YouTubePlayActivity.class.getDeclaredField("player");
        field.setAccessible(true);
        return (YouTubePlayer) field.get(activity);
    }

    @Test
    public void theKeyComesFromNativeLibAndTheCuedVideoPlaysOnceLoaded() throws Exception {
        store();
        // The key must equal the YOUTUBE_API_KEY environment variable; if that variable is unset,
        // this passes only when the key is null too.
        assertEquals(System.getenv("YOUTUBE_API_KEY"), DeveloperKey.apiKey);
        YouTubePlayActivity activity = play("PLAYABLE001");
        assertTrue(player(activity).isPlaying());
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void anUnplayableVideoLeavesTheRecentTilesAndOpensItsWebPage() {
        // Three tiles: a broken recent one, a playable recent one and a broken tile under another
        // sub id. Only the row matching both appSubId 100 and the broken id is removed, leaving 2.
        // The video's watch page is opened and the player finishes.
        store(tile(100, "BROKEN", "Broken", "NEW", 3, 1L), tile(100, "PLAYABLE001", "Fine", "NEW", 3, 2L),
                tile(1, "BROKEN", "Broken", "TOP", 1, 0L));
        YouTubePlayActivity activity = play("BROKEN");

        Realm realm = Realm.getDefaultInstance();
        assertEquals(0, realm.where(TopTab.class).equalTo("appSubId", 100).equalTo("uid", "BROKEN").findAll().size());
        assertEquals(2, realm.where(TopTab.class).findAll().size());
        assertEquals("http://www.youtube.com/watch?v=BROKEN", shadowOf(app).getNextStartedActivity().getDataString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRecoverableInitFailureShowsTheErrorDialogAndInitialisesAgainOnItsResult() throws Exception {
        store();
        YouTubePlayActivity activity = play("PLAYABLE001");
        YouTubePlayer first = player(activity);
        // SERVICE_MISSING produces a showing error dialog. Request code 2 then leaves the player
        // untouched, while code 1 builds a new player that plays. The result code is 0 both times,
        // so only the request code decides.
        activity.onInitializationFailure(null, YouTubeInitializationResult.SERVICE_MISSING);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        activity.onActivityResult(2, 0, null);
        idle();
        assertTrue(first == player(activity));
        activity.onActivityResult(1, 0, null);
        idle();
        assertNotSame(first, player(activity));
        assertTrue(player(activity).isPlaying());
    }

    @Test
    public void anyOtherInitFailureShowsTheErrorToast() {
        store();
        YouTubePlayActivity activity = play("PLAYABLE001");
        // DEVELOPER_KEY_INVALID produces a toast with the result's name formatted into
        // error_player, rather than a dialog.
        activity.onInitializationFailure(null, YouTubeInitializationResult.DEVELOPER_KEY_INVALID);
        assertEquals(activity.getString(R.string.error_player, "DEVELOPER_KEY_INVALID"), ShadowToast.getTextOfLatestToast());
    }
}
