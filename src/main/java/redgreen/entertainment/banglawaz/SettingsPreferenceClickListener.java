/*
 * Preference click listener that opens the settings screen's clear dialog through the static
 * SettingsActivity.showClearDialog.
 */
package redgreen.entertainment.banglawaz;

import android.preference.Preference;

class SettingsPreferenceClickListener implements Preference.OnPreferenceClickListener
{
    final SettingsActivity.SettingsFragment owner;

    SettingsPreferenceClickListener(SettingsActivity.SettingsFragment owner)
    {
        this.owner = owner;
    }

    @Override
    public boolean onPreferenceClick(Preference preference)
    {
        SettingsActivity.showClearDialog();
        // Returning false leaves the click unhandled, so default preference handling still runs.
        return false;
    }
}
