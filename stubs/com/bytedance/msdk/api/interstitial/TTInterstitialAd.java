/*
 * Stand-in for the ad mediation SDK's interstitial ad (the SDK is not served by any registry; an
 * ad service, not rebuilt); see TTBaseAd for loading and showing.
 */
package com.bytedance.msdk.api.interstitial;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTBaseAd;

public class TTInterstitialAd extends TTBaseAd {
    private TTInterstitialAdLoadCallback loadCallback;
    private TTInterstitialAdListener listener;

    public TTInterstitialAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    /**
     * This stub ignores the slot, so each load gives the same one-button dialog ad; in the SDK,
     * the slot is what the load requests.
     */
    public void loadAd(AdSlot adSlot, TTInterstitialAdLoadCallback callback) {
        loadCallback = callback;
        load();
    }

    public void setTTAdInterstitialListener(TTInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        show(activity);
    }

    @Override
    protected void onLoaded() {
        loadCallback.onInterstitialLoad();
    }

    @Override
    protected void onLoadFailed(AdError error) {
        loadCallback.onInterstitialLoadFail(error);
    }

    @Override
    protected void onShown() {
        listener.onInterstitialShow();
        listener.onAdOpened();
    }

    @Override
    public void onClick(View view) {
        listener.onInterstitialAdClick();
        listener.onAdLeftApplication();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        listener.onInterstitialClosed();
    }
}
