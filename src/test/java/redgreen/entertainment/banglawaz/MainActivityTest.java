/*
 * Drives MainActivity under Robolectric against seeded tiles. It checks the rows built per tab,
 * the slider's auto-scroll, and the ad-gap rule that sends some clicks through an interstitial. It
 * also covers offline and refresh, the menu and share chooser, the rating dialog on back, push
 * extras and topic, and row filtering. Each test seeds the store and calls launch, which runs
 * setup and then idle. It then reads the started intents one at a time from the application's
 * shadow queue through nextStarted.
 */
package redgreen.entertainment.banglawaz;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import redgreen.entertainment.utility.WrapContentViewPager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTestSupport {

    /**
     * Seven tiles: sub id 0 holds two slider tiles, tab 1 two videos, tab 2 one, and tab 100 two
     * recent ones with insert times 10 and 20. Sort orders 1, 2 and 3 give the row order Top
     * Videos, Travel And Food, Recently Added.
     */
    private void seed() {
        store(tile(0, "SLIDERONE01", "Slider one", "FEATURED", 0, 0L),
                tile(0, "SLIDERTWO02", "Slider two", "FEATURED", 0, 0L),
                tile(2, "TRAVELVIDEO", "Hill travel", "TRAVEL AND food", 2, 0L),
                tile(1, "NATOKVIDEO1", "Bangla Natok One", "TOP VIDEOS", 1, 0L),
                tile(1, "NATOKVIDEO2", "Drama Two", "TOP VIDEOS", 1, 0L),
                tile(100, "RECENTOLDER", "Older", "recently ADDED", 3, 10L),
                tile(100, "RECENTNEWER", "Newer", "recently ADDED", 3, 20L));
    }

    /**
     * Kept so tests can pause and resume the activity after launch.
     */
    private ActivityController<MainActivity> controller;

    private MainActivity launch(Intent intent) {
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        idle();
        return controller.get();
    }

    private MainActivity launch() {
        // With a null intent Robolectric builds a plain one, so no extras are present.
        return launch(null);
    }

    private RecyclerView row(MainActivity home, int index) {
        // Titles and lists alternate inside recycle_view_layout, so row i's list is child i*2+1:
        // row 0 is child 1, row 2 is child 5.
        return (RecyclerView) ((LinearLayout) home.findViewById(R.id.recycle_view_layout)).getChildAt(index * 2 + 1);
    }

    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    private void setAdGap(String gap) {
        // The gap is stored as a string; a value that does not parse counts as 2, as
        // aMissingOrUnreadableAdGapCountsAsTwo shows.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString(SplashScreen.adGapCountKey, gap).commit();
    }

    @Test
    public void homeShowsOneTitledRowPerTabWithItsVideos() {
        seed();
        MainActivity home = launch();
        LinearLayout rows = home.findViewById(R.id.recycle_view_layout);
        // Each of the three tabs adds a title and a list, giving 6 children; slider tiles (sub id
        // 0) get no row.
        assertEquals(6, rows.getChildCount());
        assertEquals("Top Videos", texts(rows.getChildAt(0)).get(0));
        assertEquals("Travel And Food", texts(rows.getChildAt(2)).get(0));
        assertEquals("Recently Added", texts(rows.getChildAt(4)).get(0));

        RecyclerView top = row(home, 0);
        assertEquals(2, top.getAdapter().getItemCount());
        List<String> first = texts(top.getChildAt(0));
        assertTrue(first.contains("Bangla Natok One"));
        assertTrue(first.contains("NATOKVIDEO1"));
        // Built from the fields set in tile(): publisher, pubTime and total views joined by " . ",
        // and the last count 1234 shown with a grouping comma after its countDuration.
        assertTrue(first.contains("Channel . 1 day ago . Total views 5000"));
        assertTrue(first.contains("Last 7 days views 1,234"));
        // Ion shows the loading placeholder while the thumbnail downloads.
        assertNotNull(((ImageView) top.getChildAt(0).findViewById(R.id.image)).getDrawable());
        // Tab 100 lists newest first.
        assertTrue(texts(row(home, 2).getChildAt(0)).contains("RECENTNEWER"));
    }

    @Test
    public void sliderShowsTheFeaturedTilesAndScrollsEveryFiveSecondsWhileResumed() {
        seed();
        MainActivity home = launch();
        WrapContentViewPager pager = home.findViewById(R.id.pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(2, ((TabLayout) home.findViewById(R.id.tab)).getTabCount());
        // A height above zero means WrapContentViewPager measured its tallest page instead of
        // collapsing.
        assertTrue(pager.getHeight() > 0);
        assertTrue(texts(pager).contains("Slider one"));
        assertTrue(texts(pager).contains("1"));

        // The pager moves from 0 to 1 after 5 s. While paused, 12 s pass with no move, so
        // auto-scroll stops on pause. After resume, the next 5 s wraps (1 + 1) % 2 back to 0.
        advance(Duration.ofSeconds(5));
        assertEquals(1, pager.getCurrentItem());
        controller.pause();
        advance(Duration.ofSeconds(12));
        assertEquals(1, pager.getCurrentItem());
        controller.resume();
        advance(Duration.ofSeconds(5));
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void bannerSitsInItsContainer() {
        seed();
        MainActivity home = launch();
        ViewGroup banner = home.findViewById(R.id.banner_container);
        assertTrue(banner.getChildAt(0) instanceof AdView);
    }

    @Test
    public void everyAdIntervalClickShowsTheInterstitialBeforeThePlayer() {
        seed();
        setAdGap("3");
        MainActivity home = launch();
        // clickCount starts at 2: 2 % 3 opens the player at once.
        row(home, 0).getChildAt(0).performClick();
        // The player intent carries the tile's uid as videoUrl, its title, and the formatted
        // last-views text as toDayViewCount.
        Intent direct = nextStarted();
        assertEquals(YouTubePlayActivity.class.getName(), direct.getComponent().getClassName());
        assertEquals("NATOKVIDEO1", direct.getStringExtra("videoUrl"));
        assertEquals("Bangla Natok One", direct.getStringExtra("videoTitle"));
        assertEquals("Last 7 days views 1,234", direct.getStringExtra("toDayViewCount"));

        // 3 % 3: the interstitial shows and the player opens when it is dismissed.
        row(home, 0).getChildAt(1).performClick();
        assertNull(nextStarted());
        // Idling lets the interstitial reach dismissal, after which the player for the second tile
        // is queued.
        idle();
        assertEquals("NATOKVIDEO2", nextStarted().getStringExtra("videoUrl"));

        // A null video id starts nothing, neither at once nor after idling.
        home.onVideoClicked(null, "t", "s", "i", "d", "v");
        idle();
        assertNull(nextStarted());
    }

    @Test
    public void aMissingOrUnreadableAdGapCountsAsTwo() {
        seed();
        setAdGap("often");
        MainActivity home = launch();
        // 2 % 2 == 0: the first click goes through the interstitial.
        home.findViewById(R.id.pager).findViewById(R.id.image).performClick();
        assertNull(nextStarted());
        idle();
        assertEquals("SLIDERONE01", nextStarted().getStringExtra("videoUrl"));
        // The count is now 3, and 3 % 2 opens the player directly.
        row(home, 0).getChildAt(0).performClick();
        assertEquals("NATOKVIDEO1", nextStarted().getStringExtra("videoUrl"));
    }

    @Test
    public void offlineHomeShowsTheStoredRowsAndTheSnackbar() {
        seed();
        goOffline();
        MainActivity home = launch();
        List<String> shown = texts(home.getWindow().getDecorView());
        assertTrue(shown.contains(home.getString(R.string.check_network_error)));
        assertEquals(6, ((LinearLayout) home.findViewById(R.id.recycle_view_layout)).getChildCount());
    }

    @Test
    public void refreshRestartsFromTheSplashOnlyWhenOnlineWithoutSliderTiles() throws Exception {
        // Only a tab-1 tile is stored, so there are no slider tiles, and online refresh goes back
        // to SplashScreen and finishes Home.
        store(tile(1, "NATOKVIDEO1", "Bangla Natok One", "TOP VIDEOS", 1, 0L));
        MainActivity home = launch();
        new MainRefreshListener(home).onRefresh();
        assertEquals(SplashScreen.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(home.isFinishing());

        seed();
        // Clearing the repository singleton makes the second launch read the now seeded store,
        // slider tiles included, instead of an instance built before seeding.
        setStatic(app.data.realm.TopTabRepository.class, "instance", null);
        MainActivity full = launch();
        new MainRefreshListener(full).onRefresh();
        // With slider tiles present, refresh starts nothing and Home stays open.
        assertNull(nextStarted());
        assertFalse(full.isFinishing());
    }

    @Test
    public void menuEntriesOpenTheirScreensAndPages() {
        seed();
        MainActivity home = launch();
        shadowOf(home).clickMenuItem(R.id.ic_privacy);
        Intent privacy = nextStarted();
        assertEquals(PrivacyPolicyActivity.class.getName(), privacy.getComponent().getClassName());
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class, privacy).setup().get();
        assertTrue(texts(policy.getWindow().getDecorView()).contains(policy.getString(R.string.privacy_policy_text)));
        shadowOf(home).clickMenuItem(R.id.ic_menu_search);
        assertEquals(UsearchActivity.class.getName(), nextStarted().getComponent().getClassName());
        shadowOf(home).clickMenuItem(R.id.ic_settings);
        assertEquals(SettingsActivity.class.getName(), nextStarted().getComponent().getClassName());
        shadowOf(home).clickMenuItem(R.id.ic_rate);
        assertEquals("market://details?id=redgreen.entertainment.banglawaz", nextStarted().getDataString());
        shadowOf(home).clickMenuItem(R.id.ic_more);
        assertEquals("market://search?q=pub:Sample Studio", nextStarted().getDataString());
        shadowOf(home).clickMenuItem(R.id.ic_fb);
        assertEquals("https://www.facebook.com/examplepage", nextStarted().getDataString());

        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        shadowOf(app.getPackageManager()).installPackage(facebook);
        shadowOf(home).clickMenuItem(R.id.ic_fb);
        assertEquals("fb://facewebmodal/f?href=https://www.facebook.com/examplepage", nextStarted().getDataString());
    }

    @Test
    public void shareOffersTheMailIntentAndLabeledIntentsForKnownApps() {
        seed();
        ResolveInfo whatsapp = new ResolveInfo();
        whatsapp.activityInfo = new ActivityInfo();
        whatsapp.activityInfo.packageName = "com.whatsapp";
        whatsapp.activityInfo.name = "com.whatsapp.Share";
        whatsapp.nonLocalizedLabel = "WhatsApp";
        // Registers one app that answers text/plain ACTION_SEND, so the chooser should offer
        // exactly one labeled intent besides the mail intent.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SEND).setType("text/plain"), whatsapp);
        MainActivity home = launch();
        shadowOf(home).clickMenuItem(R.id.ic_share);
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The mail intent, of type message/rfc822 with the store link in its text, is the
        // chooser's main target; known apps come in EXTRA_INITIAL_INTENTS.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", mail.getType());
        assertEquals("Install this app market://details?id=redgreen.entertainment.banglawaz",
                mail.getStringExtra(Intent.EXTRA_TEXT));
        Parcelable[] extra = chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS);
        assertEquals(1, extra.length);
        assertEquals("com.whatsapp", ((Intent) extra[0]).getComponent().getPackageName());
    }

    @Test
    public void backAsksForARatingUntilOneWasGiven() {
        seed();
        MainActivity home = launch();
        home.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button stores launch_count 1 in the "test" preferences, opens the store
        // page and finishes Home.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        SharedPreferences test = app.getSharedPreferences("test", Context.MODE_PRIVATE);
        assertEquals(1, test.getLong("launch_count", 0));
        assertEquals("market://details?id=redgreen.entertainment.banglawaz", nextStarted().getDataString());
        assertTrue(home.isFinishing());

        MainActivity again = launch();
        // With launch_count already stored, back on a new Home finishes it straight away.
        again.onBackPressed();
        assertTrue(again.isFinishing());
    }

    @Test
    public void laterClosesHomeAndTheBlankButtonOnlyClosesTheDialog() {
        seed();
        MainActivity home = launch();
        home.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The neutral button only dismisses the dialog; the negative one, on a second back press,
        // finishes Home.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(home.isFinishing());
    }

    @Test
    public void homeStartedWithExtrasOpensThePlayer() {
        seed();
        // The uid and title extras are passed to the player as videoUrl and videoTitle.
        launch(new Intent(app, MainActivity.class).putExtra("uid", "PUSHEDVIDEO").putExtra("title", "Pushed"));
        Intent player = nextStarted();
        assertEquals(YouTubePlayActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("PUSHEDVIDEO", player.getStringExtra("videoUrl"));
        assertEquals("Pushed", player.getStringExtra("videoTitle"));
    }

    @Test
    public void homeFollowsTheNotificationsSettingForThePushTopic() {
        seed();
        // The topic flag lives in the firebase_messaging preferences. It is true after a default
        // launch, and the key is gone after a launch with the notifications setting turned off.
        SharedPreferences topics = app.getSharedPreferences("firebase_messaging", Context.MODE_PRIVATE);
        launch();
        assertTrue(topics.getBoolean("pushNotifications", false));
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean(app.getString(R.string.notifications_new_message), false).commit();
        launch();
        assertFalse(topics.contains("pushNotifications"));
    }

    @Test
    public void rowFilterKeepsTheRowsWhoseTextsHoldTheTypedText() {
        seed();
        MainActivity home = launch();
        RecyclerView top = row(home, 0);
        ((android.widget.Filterable) top.getAdapter()).getFilter().filter("bangla natok");
        idleUntil(() -> top.getAdapter().getItemCount() == 1);
        assertEquals(1, top.getAdapter().getItemCount());
        ((android.widget.Filterable) top.getAdapter()).getFilter().filter("");
        idleUntil(() -> top.getAdapter().getItemCount() == 2);
        assertEquals(2, top.getAdapter().getItemCount());
        ((android.widget.Filterable) top.getAdapter()).getFilter().filter("video2");
        idleUntil(() -> top.getAdapter().getItemCount() == 1);
        assertEquals(1, top.getAdapter().getItemCount());
    }
}
