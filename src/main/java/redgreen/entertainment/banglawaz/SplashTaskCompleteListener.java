/*
 * Completion listener for the splash screen's remote config fetch: on success it sets
 * remoteFetched, activates the fetched values and applies them; on failure it only clears
 * remoteFetched.
 */
package redgreen.entertainment.banglawaz;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class SplashTaskCompleteListener implements OnCompleteListener<Void>
{
    final SplashScreen activity;

    SplashTaskCompleteListener(SplashScreen activity)
    {
        this.activity = activity;
    }
    @Override
    public void onComplete(Task<Void> task)
    {
        if (task.isSuccessful())
        {
            activity.remoteFetched = true;
            // Values must be activated before applyRemoteConfig reads them, otherwise it would
            // still see the previous set.
            activity.remoteConfig.activateFetched();
            activity.applyRemoteConfig();
        }
        else
        {
            activity.remoteFetched = false;

        }
    }
}
