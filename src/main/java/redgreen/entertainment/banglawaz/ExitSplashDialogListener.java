/*
 * Dialog button listener for the splash screen that calls openPlayStore and then finishes the
 * splash activity so it is not left behind.
 */
package redgreen.entertainment.banglawaz;

import android.content.DialogInterface;

class ExitSplashDialogListener implements DialogInterface.OnClickListener
{
    final SplashScreen activity;

    ExitSplashDialogListener(SplashScreen activity)
    {
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        activity.openPlayStore();
        activity.finish();
    }
}
