/*
 * Stand-in for the interstitial ad (see AdSettings.java). A load reports onAdLoaded on the main
 * looper and makes the ad loaded; show reports displayed, then dismissed, and spends the ad.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean loaded;
    private boolean destroyed;

    public InterstitialAd(Context context, String placementId) {
    }

    public interface InterstitialLoadAdConfig {
    }

    public interface InterstitialAdLoadConfigBuilder {
        InterstitialAdLoadConfigBuilder withAdListener(InterstitialAdListener listener);

        InterstitialLoadAdConfig build();
    }

    private static final class Config implements InterstitialLoadAdConfig {
        InterstitialAdListener listener;
    }

    public InterstitialAdLoadConfigBuilder buildLoadAdConfig() {
        Config config = new Config();
        return new InterstitialAdLoadConfigBuilder() {
            @Override
            public InterstitialAdLoadConfigBuilder withAdListener(InterstitialAdListener listener) {
                config.listener = listener;
                return this;
            }

            @Override
            public InterstitialLoadAdConfig build() {
                return config;
            }
        };
    }

    private InterstitialAdListener listener;

    public void loadAd(InterstitialLoadAdConfig config) {
        listener = ((Config) config).listener;
        // Every load succeeds here; the real ad reports failed loads to onError.
        handler.post(() -> {
            if (!destroyed) {
                loaded = true;
                listener.onAdLoaded(this);
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        // Dismissed follows displayed at once and nothing is shown; the real ad is dismissed only
        // when the user closes it.
        handler.post(() -> {
            listener.onInterstitialDisplayed(this);
            listener.onInterstitialDismissed(this);
        });
        return true;
    }

    @Override
    public void destroy() {
        destroyed = true;
        loaded = false;
    }
}
