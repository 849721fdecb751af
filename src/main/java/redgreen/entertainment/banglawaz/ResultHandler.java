package redgreen.entertainment.banglawaz;

import android.os.Handler;
import android.os.Message;

/**
 * Runs on the creating thread's looper, and every message goes to handleResponse.
 */
class ResultHandler extends Handler {
  final UsearchActivity activity;

  ResultHandler(UsearchActivity activity) {
    this.activity = activity;
  }

  public void handleMessage(Message msg) {
    activity.handleResponse(msg);
  }
}
