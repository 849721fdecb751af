/*
 * Swipe-to-refresh listener that treats a pull gesture on the main screen as a retry by calling
 * MainActivity.onRetry.
 */
package redgreen.entertainment.banglawaz;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class MainRefreshListener implements SwipeRefreshLayout.OnRefreshListener
{
    final MainActivity activity;

    MainRefreshListener(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onRefresh()
    {
        activity.onRetry();
    }
}
