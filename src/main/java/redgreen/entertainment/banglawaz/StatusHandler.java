package redgreen.entertainment.banglawaz;

import android.os.Handler;
import android.os.Message;

/**
 * Runs on the creating thread's looper, and every message goes to updateStatus.
 */
class StatusHandler extends Handler {
  final UsearchActivity activity;

  StatusHandler(UsearchActivity activity) {
    this.activity = activity;
  }

  public void handleMessage(Message msg) {
    activity.updateStatus(msg);
  }
}
