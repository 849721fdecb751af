/*
 * Stand-in for the player view (see YouTubeBaseActivity.java): a plain dark placeholder. It answers
 * initialize later on the main looper: a player for a key that is not empty, else a failure.
 * Cueing reports loading, then loaded for a well-formed video id (11 of letters, digits, '-' and
 * '_'), else the error NOT_PLAYABLE; play starts a loaded video.
 */
package com.google.android.youtube.player;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

public class YouTubePlayerView extends View implements YouTubePlayer.Provider {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.DKGRAY);
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        handler.post(() -> {
            if (developerKey == null || developerKey.isEmpty()) {
                listener.onInitializationFailure(this, YouTubeInitializationResult.DEVELOPER_KEY_INVALID);
            } else {
                listener.onInitializationSuccess(this, new Player(), false);
            }
        });
    }

    private final class Player implements YouTubePlayer {
        private PlayerStateChangeListener listener;
        private String loaded;
        private boolean playing;

        @Override
        public void cueVideo(String videoId) {
            loaded = null;
            playing = false;
            handler.post(() -> {
                listener.onLoading();
                if (videoId != null && videoId.matches("[A-Za-z0-9_-]{11}")) {
                    loaded = videoId;
                    listener.onLoaded(videoId);
                } else {
                    listener.onError(ErrorReason.NOT_PLAYABLE);
                }
            });
        }

        @Override
        public void play() {
            if (loaded != null && !playing) {
                playing = true;
                listener.onVideoStarted();
            }
        }

        @Override
        public boolean isPlaying() {
            return playing;
        }

        @Override
        public void setFullscreen(boolean fullscreen) {
        }

        @Override
        public void setPlayerStateChangeListener(PlayerStateChangeListener listener) {
            this.listener = listener;
        }
    }
}
