/*
 * Stand-in for the ad mediation SDK's interstitial events (the SDK is not served by any registry).
 */
package com.bytedance.msdk.api.interstitial;

public interface TTInterstitialAdListener {

    void onInterstitialShow();

    void onInterstitialAdClick();

    void onInterstitialClosed();

    void onAdOpened();

    void onAdLeftApplication();
}
