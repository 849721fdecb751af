/*
 * Dialog button listener that cancels the dialog and then finishes the bound MainActivity, closing
 * that screen entirely.
 */
package redgreen.entertainment.banglawaz;

import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener
{
    final MainActivity activity;

    ExitDialogListener(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.cancel();
        activity.finish();
    }
}
