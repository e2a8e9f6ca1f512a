/*
 * Stand-in for the ad mediation SDK's entry point (the SDK is not served by any registry; an ad
 * service, not rebuilt). initialize loads the config after a short delay on the main looper;
 * until then configLoadSuccess is false, and then each registered callback gets configLoad once.
 */
package com.bytedance.msdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class TTMediationAdSdk {
    private static final long CONFIG_LOAD_MS = 500;
    private static final List<TTSettingConfigCallback> callbacks = new ArrayList<>();
    private static boolean configLoaded = false;

    public static void initialize(Context context, TTAdConfig config) {
        Log.d("TTMediationAdSdk", "initialize appId=" + config.appId + ", appName=" + config.appName);
        configLoaded = false;
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                configLoaded = true;
                List<TTSettingConfigCallback> waiting = new ArrayList<>(callbacks);
                callbacks.clear();
                for (TTSettingConfigCallback callback : waiting) {
                    callback.configLoad();
                }
            }
        }, CONFIG_LOAD_MS);
    }

    public static boolean configLoadSuccess() {
        return configLoaded;
    }

    public static void registerConfigCallback(TTSettingConfigCallback callback) {
        callbacks.add(callback);
    }
}
