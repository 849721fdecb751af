package redgreen.entertainment.banglawaz;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class RefreshListener implements SwipeRefreshLayout.b_2 {
  final UsearchActivity activity;

  RefreshListener(UsearchActivity activity) {
    this.activity = activity;
  }

  public void a() {
    // Swipe refresh passes 1, while the reload button passes 0.
    activity.loadVideos(1);
  }
}
