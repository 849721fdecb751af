/*
 * Dialog button listener that holds a MainActivity but does nothing on click, so the button only
 * triggers the dialog's own behavior.
 */
package redgreen.entertainment.banglawaz;

import android.content.DialogInterface;

class ActivityNoOpDialogListener implements DialogInterface.OnClickListener
{
    final MainActivity activity;

    ActivityNoOpDialogListener(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) { }
}
