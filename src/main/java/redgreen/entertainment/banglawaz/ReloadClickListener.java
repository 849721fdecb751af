/*
 * A click on the attached view calls loadVideos(0) on the search activity.
 */
package redgreen.entertainment.banglawaz;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {
  final UsearchActivity activity;

  ReloadClickListener(UsearchActivity activity) {
    this.activity = activity;
  }

  public void onClick(View v) {
    activity.loadVideos(0);
  }
}
