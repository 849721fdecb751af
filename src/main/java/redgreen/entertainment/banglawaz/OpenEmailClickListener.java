/*
 * Preference click listener for the settings fragment that opens SendEmailActivity through an
 * explicit intent built from the fragment's host activity.
 */
package redgreen.entertainment.banglawaz;

import android.content.Intent;
import android.preference.Preference;

class OpenEmailClickListener implements Preference.OnPreferenceClickListener
{
    final SettingsActivity.SettingsFragment owner;

    OpenEmailClickListener(SettingsActivity.SettingsFragment owner)
    {
        this.owner = owner;
    }

    @Override
    public boolean onPreferenceClick(Preference preference)
    {
        Intent emailIntent = new Intent(owner.getActivity(), SendEmailActivity.class);
        owner.startActivity(emailIntent);
        // Returning true marks the click as handled.
        return true;
    }
}
