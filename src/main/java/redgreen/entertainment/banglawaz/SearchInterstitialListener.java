/*
 * Reacts only to the interstitial being dismissed. It first asks for a fresh ad, so one may be
 * ready for the next show. It then plays the video whose details the search activity stored in its
 * fields before the ad appeared. Every other callback does nothing.
 */
package redgreen.entertainment.banglawaz;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdExtendedListener;

class SearchInterstitialListener implements InterstitialAdExtendedListener {
  final UsearchActivity activity;

  SearchInterstitialListener(UsearchActivity activity) {
    this.activity = activity;
  }

  public void onAdLoaded(Ad ad) {}

  public void onError(Ad ad, AdError adError) {}

  public void onAdClicked(Ad ad) {}

  public void onInterstitialDisplayed(Ad ad) {}

  public void onInterstitialDismissed(Ad ad) {
    activity.loadInterstitialAd();
    activity.playVideo(activity.videoUrl, activity.videoTitle, activity.videoSubtitle,
        activity.videoImageUrl, activity.videoDuration
    );
  }

  public void onLoggingImpression(Ad ad) {}

  public void onRewardedAdCompleted() {}

  public void onRewardedAdServerSucceeded() {}

  public void onRewardedAdServerFailed() {}

  public void onInterstitialActivityDestroyed() {}
}
