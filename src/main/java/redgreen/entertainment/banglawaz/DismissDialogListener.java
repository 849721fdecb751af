/*
 * Dialog button listener that closes the dialog whichever button was pressed.
 */
package redgreen.entertainment.banglawaz;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener
{
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }

}
