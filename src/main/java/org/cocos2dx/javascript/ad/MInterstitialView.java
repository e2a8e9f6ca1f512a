/*
 * Loads and shows a single interstitial through the mediation SDK and reports each stage to the
 * game through AppActivity.listenerMSDK_InsertAd. loadView first checks that the SDK's remote
 * config is ready; if it is not, it waits for the config callback, and then loadInteractionAd
 * builds a fresh ad and slot. The load callback records success in isLoadSuccess and, when
 * autoShow was requested, shows the ad at once. showView attaches interstitialListener so that
 * show, click and close events reach the game. The events sent are loadFail, loadSuccess, show,
 * click and close, with JSON-like payloads for failure and show.
 */
package org.cocos2dx.javascript.ad;

import android.util.Log;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTMediationAdSdk;
import com.bytedance.msdk.api.TTSettingConfigCallback;
import com.bytedance.msdk.api.TTVideoOption;
import com.bytedance.msdk.api.interstitial.TTInterstitialAd;
import com.bytedance.msdk.api.interstitial.TTInterstitialAdListener;
import com.bytedance.msdk.api.interstitial.TTInterstitialAdLoadCallback;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.AppConfig;

public class MInterstitialView {
    private TTInterstitialAd mInterstitialAd;
    private boolean isLoadSuccess = false;
    /**
     * Set by each loadView call and read only when a load succeeds, so it decides whether that
     * load shows itself.
     */
    public boolean autoShow = true;

    public void loadView(Boolean auto) {
        autoShow = auto;
        //判断config配置是否存在
        if (TTMediationAdSdk.configLoadSuccess()) {
            Log.e(AppConfig.TAG, "load ad 当前config配置存在，直接加载广告");
            loadInteractionAd();
        } else {
            Log.e(AppConfig.TAG, "load ad 当前config配置不存在，正在请求config配置....");
            // The registered callback later calls loadInteractionAd, so loading resumes once the
            // config arrives, with autoShow already stored.
            TTMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
        }
    }

    public void showView() {
        if (null != mInterstitialAd) {
            // 可以通过isLoadSuccess 和 mInterstitialAd.isReady() 做双重判断
            Log.e(AppConfig.TAG, "isLoadSuccess=" + isLoadSuccess + ",mInterstitialAd.isload=" + mInterstitialAd.isReady());
        }
        // All three checks must hold; isLoadSuccess stays true after a show until a later load
        // fails, so isReady() is what still gates each attempt.
        if (isLoadSuccess && mInterstitialAd != null && mInterstitialAd.isReady()) {
            // The listener is attached before showAd so that the show callback, which reads
            // platform, placement and eCPM, is wired before display.
            mInterstitialAd.setTTAdInterstitialListener(interstitialListener);
            mInterstitialAd.showAd(AppActivity.activity);
        } else {
            Log.d(AppConfig.TAG, "显示插屏失败");
        }

    }

    private TTSettingConfigCallback mSettingConfigCallback = new TTSettingConfigCallback() {
        @Override
        public void configLoad() {
            Log.e(AppConfig.TAG, "load ad 在config 回调中加载广告");
            loadInteractionAd();
        }
    };

    private void loadInteractionAd() {
        // Each load replaces the previous ad object, while isLoadSuccess keeps its old value until
        // this load's callback runs.
        mInterstitialAd = new TTInterstitialAd(AppActivity.activity, AppConfig.AInterstitialID);
        TTVideoOption ttVideoOption = VideoOptionUtil.getTTVideoOption();
        AdSlot adSlot = new AdSlot.Builder()
                .setAdStyleType(1) //广告样式类型
                .setTTVideoOption(ttVideoOption) //根据广告平台选填
                .setImageAdSize(AppConfig.AInsertWidth, AppConfig.AInsertHeight) //插屏图片的广告尺寸（宽、高）
                .build();
        mInterstitialAd.loadAd(adSlot, new TTInterstitialAdLoadCallback() {
            //如果加载广告失败，会回调此方法
            @Override
            public void onInterstitialLoadFail(AdError error) {
                isLoadSuccess = false;
                Log.e(AppConfig.TAG, "调用插屏广告异步请求接口 失败 load interaction ad error : " + error.code + ", " + error.message);
                // Failure payload example: code 3 with message "timeout" becomes
                // {'code':'3','message':'timeout'}.
                AppActivity.listenerMSDK_InsertAd("loadFail", "{'code':'" + error.code + "','message':'" + error.message + "'}");
            }

            //广告加载成功的回调
            @Override
            public void onInterstitialLoad() {
                isLoadSuccess = true;
                Log.e(AppConfig.TAG, "调用插屏广告异步请求接口 成功 load interaction ad success ! ");
                Log.e(AppConfig.TAG, "缓存结果：" + (mInterstitialAd.isReady() ? "有" : "没有"));
                //检查广告是否有效
                if (!isLoadSuccess || mInterstitialAd == null || !mInterstitialAd.isReady()) {
                    Log.e(AppConfig.TAG, "插屏加载不成功");
                    AppActivity.listenerMSDK_InsertAd("loadFail");
                } else {
                    AppActivity.listenerMSDK_InsertAd("loadSuccess");
                    // With loadView(true) a successful load displays immediately, while
                    // loadView(false) only preloads and waits for showView.
                    if (autoShow) {
                        showView();
                    }
                }
            }
        });
    }

    TTInterstitialAdListener interstitialListener = new TTInterstitialAdListener() {

        // 插屏广告展示
        @Override
        public void onInterstitialShow() {
            Log.d(AppConfig.TAG, "插屏广告show onInterstitialShow");
            int platformId = mInterstitialAd.getAdNetworkPlatformId(); //获取广告平台id
            String adNetworkRitId = mInterstitialAd.getAdNetworkRitId(); // 获取广告位id
            String ecpm = mInterstitialAd.getPreEcpm(); //获取广告ecpm
            Log.e(AppConfig.TAG, "插屏广告  信息 adNetworkPlatformId: " + platformId + "   adNetworkRitId：" + adNetworkRitId + "   preEcpm: " + ecpm);
            // platformId goes in unquoted, while adId and ecpm are quoted strings.
            AppActivity.listenerMSDK_InsertAd("show", "{'adId':'" + adNetworkRitId + "','ecpm':'" + ecpm + "','platformId':" + platformId + "}");
        }

        // 插屏广告点击
        @Override
        public void onInterstitialAdClick() {
            Log.d(AppConfig.TAG, "插屏广告click onInterstitialAdClick");
            AppActivity.listenerMSDK_InsertAd("click");
        }

        // 插屏广告关闭
        @Override
        public void onInterstitialClosed() {
            Log.d(AppConfig.TAG, "插屏广告close onInterstitialClosed");
            AppActivity.listenerMSDK_InsertAd("close");

        }

        //插屏广告打开
        @Override
        public void onAdOpened() {
            Log.d(AppConfig.TAG, "插屏广告onAdOpened onAdOpened");
        }

        //插屏广告离开应用
        @Override
        public void onAdLeftApplication() {
            Log.d(AppConfig.TAG, "插屏广告onAdLeftApplication");
        }
    };

}
