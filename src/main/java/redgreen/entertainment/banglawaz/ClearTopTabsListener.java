/*
 * Dialog button listener that, whichever button is pressed, runs a ClearRecentTabsTransaction on
 * the static Realm held by SettingsActivity.
 */
package redgreen.entertainment.banglawaz;

import android.content.DialogInterface;

final class ClearTopTabsListener implements DialogInterface.OnClickListener
{
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        SettingsActivity.realm.executeTransaction(new ClearRecentTabsTransaction(this));
    }
}
