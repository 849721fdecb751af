/*
 * Dialog button listener that resets the stored launch count, opens the given URL in a viewer via
 * ACTION_VIEW and finishes MainActivity.
 */
package redgreen.entertainment.banglawaz;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

class RateAppClickListener implements DialogInterface.OnClickListener
{

    final MainActivity activity;
    final String url;

    RateAppClickListener(MainActivity activity,String url)
    {
        this.activity= activity;
        this.url = url;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i)
    {
        SharedPreferences.Editor editor = activity.preferences.edit();
        // Sets launch_count back to 1; commit writes synchronously, so the value is saved before
        // the activity closes.
        editor.putLong("launch_count", 1);
        editor.commit();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        // Throws ActivityNotFoundException when no installed app handles the URL.
        activity.startActivity(intent);
        activity.finish();
    }
}
