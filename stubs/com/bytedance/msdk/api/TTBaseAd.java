/*
 * Stand-in for what the ad mediation SDK's ads share (the SDK is not served by any registry; an
 * ad service, not rebuilt). A load answers on the main looper: the ad, or an AdError when the
 * device has no active network. A loaded ad shows once, as a plain Dialog with one button:
 * tapping it is a click, dismissing the dialog closes the ad.
 */
package com.bytedance.msdk.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

public abstract class TTBaseAd implements View.OnClickListener, DialogInterface.OnDismissListener {
    private static final int ERROR_NO_NETWORK = -2;
    protected final Handler handler = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private final String adUnitId;
    private final int adNetworkPlatformId = 1;
    private final String preEcpm = "100";
    private boolean ready = false;

    protected TTBaseAd(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    protected abstract void onLoaded();

    protected abstract void onLoadFailed(AdError error);

    protected abstract void onShown();

    protected void load() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo network = manager.getActiveNetworkInfo();
                if (network == null || !network.isConnected()) {
                    onLoadFailed(new AdError(ERROR_NO_NETWORK, "no active network"));
                } else {
                    ready = true;
                    onLoaded();
                }
            }
        });
    }

    protected void show(Activity activity) {
        ready = false;
        Button button = new Button(activity);
        button.setId(android.R.id.button1);
        button.setText("Ad " + adUnitId);
        button.setOnClickListener(this);
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(button);
        dialog.setOnDismissListener(this);
        dialog.show();
        onShown();
    }

    public boolean isReady() {
        return ready;
    }

    public int getAdNetworkPlatformId() {
        return adNetworkPlatformId;
    }

    public String getAdNetworkRitId() {
        return adUnitId;
    }

    public String getPreEcpm() {
        return preEcpm;
    }
}
