package redgreen.entertainment.banglawaz;

import android.os.Handler;
import android.os.Message;

/**
 * Runs on the creating thread's looper, and every message goes to storeNextPage.
 */
class NextPageHandler extends Handler {
  final UsearchActivity activity;

  NextPageHandler(UsearchActivity activity) {
    this.activity = activity;
  }

  public void handleMessage(Message msg) {
    activity.storeNextPage(msg);
  }
}
