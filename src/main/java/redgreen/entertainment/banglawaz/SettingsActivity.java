/*
 * Shows the app's preference screen. onCreate takes the Realm from TopTabRepository into a static
 * field, stores the activity in the static instance and puts a SettingsFragment over the content
 * area. The fragment loads pref_main, shows the version string, and attaches click and change
 * listeners to the feedback, clear and new-message-notification preferences. showClearDialog is
 * static and builds its dialog on the stored instance, so it needs onCreate to have run first.
 */
package redgreen.entertainment.banglawaz;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.util.Log;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NavUtils;

import app.data.realm.TopTabRepository;

import io.realm.Realm;

public class SettingsActivity extends DelegatePreferenceActivity {

	private static final String TAG = "SettingsActivity";

	static Realm realm;
	
	private static SettingsActivity instance;
	
	private static Preference.OnPreferenceChangeListener changeListener = new PreferenceSummaryUpdater();

	@Override
	public void onBackPressed() {
		// Back navigates up to the declared parent activity instead of simply finishing this one.
		NavUtils.navigateUpFromSameTask(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		realm = TopTabRepository.getInstance(this).getRealm();
		// Kept statically so that showClearDialog, which takes no context, has an activity to
		// build its dialog on.
		instance = this;
		getFragmentManager().beginTransaction().replace(android.R.id.content, new SettingsFragment()).commit();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			// The item is still passed to the superclass after navigating up.
			onBackPressed();
		}
		return super.onOptionsItemSelected(item);
	}
	
	public static class SettingsFragment extends PreferenceFragment {
		
		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			addPreferencesFromResource(R.xml.pref_main);
			Preference emailPref = findPreference(getString(R.string.key_send_feedback));
			Preference clearList = findPreference(getString(R.string.clear_key));
			Preference newMessageNotifyPref = findPreference(getString(R.string.notifications_new_message));
			String appVersion = getAppVersion(this.getActivity());
			findPreference(getString(R.string.key_pref_version)).setSummary(appVersion);
			// Each listener is given the fragment it belongs to.
			clearList.setOnPreferenceClickListener(new SettingsPreferenceClickListener(this));
			newMessageNotifyPref.setOnPreferenceChangeListener(new PushNotificationToggleListener(this));
			emailPref.setOnPreferenceClickListener(new OpenEmailClickListener(this));
		}
		
	}

	public static void showClearDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(instance, R.style.AlertDialogCustom);
		// Cancel sits in the positive slot and Remove in the negative one, so ClearTopTabsListener
		// runs only on the negative button.
		builder.setPositiveButton("Cancel", new DismissDialogListener());
		builder.setNeutralButton("", new NoOpDialogListener());
		builder.setNegativeButton("Remove", new ClearTopTabsListener());
		builder.setTitle(instance.getResources().getString(R.string.clear_alert_title));
		builder.setMessage(instance.getResources().getString(R.string.clear_alert_text));
		Dialog alertDialog = builder.create();
		alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		alertDialog.show();
	}

	private static String getAppVersion(Context context) {
		String appVersionName = "";
		try {
			appVersionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
			// Removes every letter and hyphen, so a version name such as "2.1.0-beta" becomes
			// "2.1.0".
			appVersionName = appVersionName.replaceAll("[a-zA-Z]|-", "");
		} catch (PackageManager.NameNotFoundException e) {
			// When the package lookup fails, the error is logged and the empty string is returned.
			Log.e(TAG, e.getMessage());
		}
		return appVersionName;
	}
}
