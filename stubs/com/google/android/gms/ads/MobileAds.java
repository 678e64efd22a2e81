// Stand-in for the ad service's MobileAds (play-services-ads is not served): no service to start.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
  public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
  }

  public static class InitializationStatus {
  }

  public static void initialize(Context context, OnInitializationCompleteListener listener) {
    // Calls back at once with an empty status; the SDK calls back later.
    listener.onInitializationComplete(new InitializationStatus());
  }
}
