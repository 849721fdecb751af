/*
 * Robolectric tests drive the settings screen and the feedback email screen through their widgets.
 * Each test seeds Realm tiles with the inherited store and tile helpers, then builds a screen with
 * open() or email(). It taps preference rows or menu items and checks the dialogs shown, the
 * shared preferences written, the Realm rows left and the intents started. tap walks the
 * preference fragment's ListView, so each click reaches the preference through the same row-click
 * path a user's touch would take.
 */
package redgreen.entertainment.banglawaz;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import io.realm.Realm;
import redgreen.entertainment.data.TopTab;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingsActivityTest extends AppTestSupport {

    /**
     * setup() takes the activity through create, start and resume. The following idle() call lets
     * work posted during start-up run before any test reads the fragment or its views.
     */
    private SettingsActivity open() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        idle();
        return settings;
    }

    /**
     * Returns whatever fragment occupies android.R.id.content, cast to the framework
     * PreferenceFragment. Every helper below depends on that fragment being there; any other
     * fragment type makes the cast throw.
     */
    private static PreferenceFragment fragment(SettingsActivity settings) {
        return (PreferenceFragment) settings.getFragmentManager().findFragmentById(android.R.id.content);
    }

    /** Taps the entry in the settings list, as a user would. */
    private static void tap(SettingsActivity settings, int keyId) {
        Preference preference = fragment(settings).findPreference(settings.getString(keyId));
        ListView list = fragment(settings).getView().findViewById(android.R.id.list);
        // Rows are matched by object identity with the fragment's own Preference, not by key, so
        // only that preference's row is clicked. If no row matches, nothing is clicked, and the
        // test's later assertions are what fail. A freshly built row view is passed, since
        // performItemClick needs only a view, a position and an id.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i) == preference) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, list.getItemIdAtPosition(i));
            }
        }
        idle();
    }

    @Test
    public void settingsShowTheVersionAndUpGoesBackHome() {
        store();
        SettingsActivity settings = open();
        // DISPLAY_HOME_AS_UP is one bit of the display-options mask, so it is tested by masking;
        // other options may be set at the same time.
        assertTrue((settings.getSupportActionBar().getDisplayOptions() & androidx.appcompat.app.ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertEquals("1.1.0", fragment(settings).findPreference(settings.getString(R.string.key_pref_version)).getSummary());

        // NavUtils resolves the parent from the activity's manifest metadata, so this pins the
        // declared parent to MainActivity. The up click after it is only required not to throw.
        assertEquals(MainActivity.class.getName(),
                androidx.core.app.NavUtils.getParentActivityIntent(settings).getComponent().getClassName());
        shadowOf(settings).clickMenuItem(android.R.id.home);
    }

    @Test
    public void clearingAsksFirstAndRemovesOnlyTheRecentTiles() {
        // Two tiles go in, and the test expects only the first to be removed by the clear action,
        // leaving the second.
        store(tile(100, "RECENTVIDEO", "Recent", "NEW", 3, 1L), tile(1, "TOPVIDEO001", "Top", "TOP", 1, 0L));
        SettingsActivity settings = open();
        tap(settings, R.string.clear_key);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(settings.getString(R.string.clear_alert_text),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // After the positive button, both rows are still present (count 2), so the deletion is
        // tied to BUTTON_NEGATIVE, which is pressed below.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(2, Realm.getDefaultInstance().where(TopTab.class).findAll().size());

        // A second tap opens a new dialog, and getLatestDialog returns that newest one rather than
        // the one dismissed above.
        tap(settings, R.string.clear_key);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(1, Realm.getDefaultInstance().where(TopTab.class).findAll().size());
        assertEquals("TOPVIDEO001", Realm.getDefaultInstance().where(TopTab.class).findAll().get(0).getUid());
    }

    @Test
    public void theNotificationSwitchFollowsThePushTopicAndIsStored() {
        store();
        SettingsActivity settings = open();
        android.content.SharedPreferences topics = app.getSharedPreferences("firebase_messaging", Context.MODE_PRIVATE);
        String key = settings.getString(R.string.notifications_new_message);
        tap(settings, R.string.notifications_new_message);
        // The defaults are chosen opposite to the expected values (true here, false at the later
        // check), so each assertion can pass only if the value was actually written.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean(key, true));
        assertFalse(topics.contains("pushNotifications"));
        tap(settings, R.string.notifications_new_message);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean(key, false));
        assertTrue(topics.getBoolean("pushNotifications", false));
    }

    @Test
    public void feedbackOpensTheEmailScreen() {
        store();
        SettingsActivity settings = open();
        tap(settings, R.string.key_send_feedback);
        // getNextStartedActivity removes and returns the oldest intent queued on the shadow
        // application, and it returns null once the queue is empty.
        assertEquals(SendEmailActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The clock is advanced 200 ms after setup, so work the screen schedules with a delay has run
     * before the focus and keyboard checks.
     */
    private SendEmailActivity email() {
        SendEmailActivity email = Robolectric.buildActivity(SendEmailActivity.class).setup().get();
        advance(Duration.ofMillis(200));
        return email;
    }

    @Test
    public void feedbackEmailIsFilledInAndSendsOnlyAMessage() {
        SendEmailActivity email = email();
        assertEquals("feedback@support.example", email.recipientView.getText().toString());
        assertEquals(email.getString(R.string.app_name), email.subjectView.getText().toString());
        assertTrue(email.messageView.isFocused());
        InputMethodManager keyboard = (InputMethodManager) email.getSystemService(Context.INPUT_METHOD_SERVICE);
        assertTrue(shadowOf(keyboard).isSoftInputVisible());

        ((EditText) email.messageView).setText("   ");
        shadowOf(email).clickMenuItem(R.id.ic_menu_send);
        assertEquals("Comments cannnot be left empty", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());

        email.messageView.setText(" Great app ");
        shadowOf(email).clickMenuItem(R.id.ic_menu_send);
        // The started intent is a chooser, and the real ACTION_SEND intent rides in its
        // EXTRA_INTENT. The body " Great app " comes out as "Great app", so the text is trimmed
        // before sending, and the screen finishes once it has handed off.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("message/rfc822", send.getType());
        assertArrayEquals(new String[]{"feedback@support.example"}, send.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals(email.getString(R.string.app_name), send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Great app", send.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(email.isFinishing());
    }

    @Test
    public void upAndBackCloseTheEmailScreen() {
        SendEmailActivity up = email();
        shadowOf(up).clickMenuItem(android.R.id.home);
        assertTrue(up.isFinishing());
        SendEmailActivity back = email();
        back.onBackPressed();
        assertTrue(back.isFinishing());
    }
}
