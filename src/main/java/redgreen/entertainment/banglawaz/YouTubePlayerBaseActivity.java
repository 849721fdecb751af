/*
 * Gives YouTube player activities shared handling of failed player setup; subclasses supply their
 * player view through getPlayer. A recoverable failure shows the library's error dialog, and once
 * that flow returns with request code 1, onActivityResult initializes the player again with the
 * developer key. An unrecoverable failure shows a long toast with the result text put into the
 * error_player string.
 */
package redgreen.entertainment.banglawaz;

import android.content.Intent;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;

import redgreen.entertainment.lib.DeveloperKey;

public abstract class YouTubePlayerBaseActivity extends YouTubeBaseActivity
        implements YouTubePlayer.OnInitializedListener {
    protected abstract YouTubePlayer.Provider getPlayer();

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
        if (result.isUserRecoverableError()) {
            // Request code 1 is checked again in onActivityResult.
            result.getErrorDialog(this, 1).show();
        } else {
            Toast.makeText(this, String.format(getString(R.string.error_player), result.toString()), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onActivityResult(int request, int response, Intent data) {
        // Any other request code is ignored, and the player is not initialized again.
        if (request == 1) {
            getPlayer().initialize(DeveloperKey.apiKey, this);
        }
    }
}
