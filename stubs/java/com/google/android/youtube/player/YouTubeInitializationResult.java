/* Stand-in for the player's initialization result (see YouTubeBaseActivity.java). */
package com.google.android.youtube.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

public enum YouTubeInitializationResult {
    SERVICE_MISSING(true),
    DEVELOPER_KEY_INVALID(false);

    private final boolean recoverable;

    YouTubeInitializationResult(boolean recoverable) {
        this.recoverable = recoverable;
    }

    public boolean isUserRecoverableError() {
        return recoverable;
    }

    /** A dialog naming the error; its button hands requestCode back to the activity. */
    public Dialog getErrorDialog(Activity activity, int requestCode) {
        return new AlertDialog.Builder(activity)
                .setMessage(name())
                .setPositiveButton(android.R.string.ok,
                        (dialog, which) -> activity.startActivityForResult(
                                new android.content.Intent(android.provider.Settings.ACTION_SETTINGS), requestCode))
                .create();
    }
}
