package redgreen.entertainment.banglawaz;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdExtendedListener;

/**
 * Listener for MainActivity's Facebook interstitial; only dismissal does any work, every other
 * callback is empty.
 */
class MainInterstitialListener implements InterstitialAdExtendedListener {

    final MainActivity activity;

    MainInterstitialListener(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        // Interstitial displayed callback
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Interstitial dismissed callback
        activity.loadInterstitialAd();
        // Loads the next interstitial first, then opens the video whose details are kept in
        // MainActivity's video fields.
        activity.openVideoActivity(activity.videoUrl,activity.videoTitle,activity.videoSubtitle,activity.videoImageUrl,activity.videoDuration,activity.viewCount);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Ad error callback
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Interstitial ad is loaded and ready to be displayed
    }

    @Override
    public void onAdClicked(Ad ad) {
        // Ad clicked callback
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // Ad impression logged callback
    }

    @Override
    public void onInterstitialActivityDestroyed() {
        // Interstitial Activity has been destroyed.
    }

    @Override
    public void onRewardedAdCompleted() {
    }

    @Override
    public void onRewardedAdServerSucceeded() {
    }

    @Override
    public void onRewardedAdServerFailed() {
    }

}
