/*
 * Each swipe-to-refresh gesture calls loadVideos(1) on the search activity; the reload button
 * passes 0 instead.
 */
package redgreen.entertainment.banglawaz;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  final UsearchActivity activity;

  RefreshListener(UsearchActivity activity) {
    this.activity = activity;
  }

  public void onRefresh() {
    activity.loadVideos(1);
  }
}
