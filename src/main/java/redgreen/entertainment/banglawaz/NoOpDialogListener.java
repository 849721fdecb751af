/*
 * Dialog button listener with an empty handler, for buttons needing no action.
 */
package redgreen.entertainment.banglawaz;

import android.content.DialogInterface;

final class NoOpDialogListener implements DialogInterface.OnClickListener
{
    @Override
    public void onClick(DialogInterface dialog, int which) { }
}
