/*
 * Rewrites a preference's summary from its new value: list preferences show the matching entry
 * label, ringtone preferences show the ringtone title, the key_gallery_name text preference shows
 * its text, and other types show the raw string. Every path returns true, so the new value is
 * always stored even when the summary is left as it was.
 */
package redgreen.entertainment.banglawaz;

import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.RingtonePreference;
import android.text.TextUtils;

// Is called to reset the preference's summary value to what it should be on load or after it has
// been changed.
final class PreferenceSummaryUpdater implements Preference.OnPreferenceChangeListener
{
    @Override
    public boolean onPreferenceChange(Preference preference, Object newVal)
    {
        // newVal must not be null, since toString is called on it directly.
        String stringValue = newVal.toString();
        CharSequence summary = stringValue;

        if (preference instanceof ListPreference)
        {
            ListPreference listPreference = (ListPreference) preference;
            // findIndexOfValue gives -1 for a value not among the entry values, which clears the
            // summary; for values {"a","b"} and new value "b" the label at index 1 is shown.
            int prefIndex = listPreference.findIndexOfValue(stringValue);
            if (prefIndex >= 0)
            {
                summary = listPreference.getEntries()[prefIndex];
            }
            else
            {
                summary = null;
            }
        }
        else if (preference instanceof RingtonePreference)
        {
            // For ringtone preferences, update the summary to display the name of the ringtone.

            if (TextUtils.isEmpty(summary))
            {
                // An empty ringtone value keeps the current summary rather than clearing it.
                return true;
            }

            Ringtone ringtone = RingtoneManager.getRingtone(preference.getContext(), Uri.parse(stringValue));

            if (ringtone == null)
            {
                // A URI the ringtone manager cannot resolve also keeps the old summary.
                return true;
            }

            summary = ringtone.getTitle(preference.getContext());
        }
        else if (preference instanceof EditTextPreference)
        {
            String key = preference.getKey();
            // Other text preferences return early and keep their summary; only key_gallery_name
            // displays what was typed.
            if (!key.equals("key_gallery_name"))
            {
                return true;
            }
        }

        preference.setSummary(summary);
        return true;
    }
}
