/*
 * Stand-in for the YouTube Android Player API (com.google.android.youtube.player), which is not
 * served and needs the device's YouTube service. A plain stand-in: the player view shows a plain
 * placeholder and decodes no video.
 */
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
