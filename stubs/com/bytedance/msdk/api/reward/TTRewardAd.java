/*
 * Stand-in for the ad mediation SDK's rewarded video (the SDK is not served by any registry; an
 * ad service, not rebuilt); see TTBaseAd for loading and showing. Once the video's length has
 * passed on screen, the video completes and the reward is granted.
 */
package com.bytedance.msdk.api.reward;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTBaseAd;

import java.util.HashMap;
import java.util.Map;

public class TTRewardAd extends TTBaseAd {
    public static final long VIDEO_LENGTH_MS = 3000;
    private TTRewardedAdLoadCallback loadCallback;
    private TTRewardedAdListener listener;

    private final Runnable videoEnd = new Runnable() {
        @Override
        public void run() {
            Map<String, Object> customData = new HashMap<>();
            customData.put("adnName", "pangle");
            listener.onVideoComplete();
            listener.onRewardVerify(new RewardItem(customData));
        }
    };

    public TTRewardAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void loadRewardAd(AdSlot adSlot, TTRewardedAdLoadCallback callback) {
        loadCallback = callback;
        load();
    }

    public void showRewardAd(Activity activity, TTRewardedAdListener listener) {
        this.listener = listener;
        show(activity);
    }

    @Override
    protected void onLoaded() {
        loadCallback.onRewardVideoAdLoad();
        loadCallback.onRewardVideoCached();
    }

    @Override
    protected void onLoadFailed(AdError error) {
        loadCallback.onRewardVideoLoadFail(error);
    }

    @Override
    protected void onShown() {
        listener.onRewardedAdShow();
        handler.postDelayed(videoEnd, VIDEO_LENGTH_MS);
    }

    @Override
    public void onClick(View view) {
        listener.onRewardClick();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        handler.removeCallbacks(videoEnd);
        listener.onRewardedAdClosed();
    }
}
