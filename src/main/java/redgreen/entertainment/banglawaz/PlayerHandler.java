/*
 * Delivers every message, on the creating thread's looper, to YouTubePlayActivity.storeLibrary.
 */
package redgreen.entertainment.banglawaz;

import android.os.Handler;
import android.os.Message;

class PlayerHandler extends Handler {
  final YouTubePlayActivity activity;

  PlayerHandler(YouTubePlayActivity activity) {
    this.activity = activity;
  }

  public void handleMessage(Message msg) {
    activity.storeLibrary(msg);
  }
}
