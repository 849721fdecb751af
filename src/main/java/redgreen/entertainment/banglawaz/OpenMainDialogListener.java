/*
 * Dialog button listener for the splash screen that starts MainActivity and then finishes the
 * splash.
 */
package redgreen.entertainment.banglawaz;

import android.content.DialogInterface;
import android.content.Intent;

class OpenMainDialogListener implements DialogInterface.OnClickListener
{
    final SplashScreen activity;

    OpenMainDialogListener(SplashScreen activity)
    {
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        Intent mainIntent = new Intent(activity, MainActivity.class);
        activity.startActivity(mainIntent);
        // Finishing removes the splash from the back stack, so Back from the main screen does not
        // return to it.
        activity.finish();
    }
}
