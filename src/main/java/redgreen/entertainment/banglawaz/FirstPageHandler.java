package redgreen.entertainment.banglawaz;

import android.os.Handler;
import android.os.Message;

/**
 * Runs on the creating thread's looper, and every message goes to loadVideoList.
 */
class FirstPageHandler extends Handler {
  final UsearchActivity activity;

  FirstPageHandler(UsearchActivity activity) {
    this.activity = activity;
  }

  public void handleMessage(Message msg) {
    activity.loadVideoList(msg);
  }
}
