package redgreen.entertainment.banglawaz;

import android.content.Intent;
import android.widget.Toast;

import redgreen.entertainment.lib.DeveloperKey;

public abstract class YouTubePlayerBaseActivity extends com.google.android.youtube.player.b_2
        implements com.google.android.youtube.player.e_2.b_2 {
    /**
     * Subclasses return the object that onActivityResult initializes again with the developer key.
     */
    protected abstract com.google.android.youtube.player.e_2.d_2 getPlayer();

    @Override
    public void a(com.google.android.youtube.player.e_2.d_2 provider, com.google.android.youtube.player.d_2 result) {
        if (result.f()) {
            // Request code 1 is checked again in onActivityResult.
            result.a(this, 1).show();
        } else {
            Toast.makeText(this, String.format(getString(R.string.error_player), result.toString()), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onActivityResult(int request, int response, Intent data) {
        // Initializes again whatever the response code is. Other request codes are ignored.
        if (request == 1) {
            getPlayer().a(DeveloperKey.apiKey, this);
        }
    }
}
