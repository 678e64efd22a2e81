// Stand-in for the ad service's InterstitialAd: loads at once unless the ad unit id is empty, and
// showing it only tells the callback that it was shown.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class InterstitialAd {
  private FullScreenContentCallback callback;

  public static void load(Context context, String adUnitId, AdRequest adRequest,
      InterstitialAdLoadCallback loadCallback) {
    // Answers synchronously, whereas the SDK loads asynchronously.
    if (adUnitId.isEmpty()) {
      loadCallback.onAdFailedToLoad(new LoadAdError("Empty ad unit id"));
    } else {
      loadCallback.onAdLoaded(new InterstitialAd());
    }
  }

  public void setFullScreenContentCallback(FullScreenContentCallback callback) {
    this.callback = callback;
  }

  public void show(Activity activity) {
    if (callback != null) {
      // Never reports dismissal, unlike a closed SDK ad.
      callback.onAdShowedFullScreenContent();
    }
  }
}
