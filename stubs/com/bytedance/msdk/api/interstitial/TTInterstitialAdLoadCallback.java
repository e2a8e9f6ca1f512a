/*
 * Stand-in for the ad mediation SDK's interstitial load result (the SDK is not served by any
 * registry).
 */
package com.bytedance.msdk.api.interstitial;

import com.bytedance.msdk.api.AdError;

public interface TTInterstitialAdLoadCallback {

    void onInterstitialLoadFail(AdError error);

    void onInterstitialLoad();
}
