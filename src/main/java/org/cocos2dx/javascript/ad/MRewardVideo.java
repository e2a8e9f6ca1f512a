/*
 * Loads and plays a rewarded video through the mediation SDK and forwards each event to the game
 * through AppActivity.listenerMSDK_Video. showView plays a cached ad when one is ready; otherwise
 * it starts a load and sets isAutoPlayer so that the cached callback plays it. Loading waits for
 * the SDK's remote config when it is not yet available, and each load builds a new ad with the
 * current userId, media_extra and orientation. Closing an ad clears isAutoPlayer and preloads the
 * next one without playing it, so the following showView can play from cache.
 */
package org.cocos2dx.javascript.ad;

import android.util.Log;

import com.bytedance.msdk.adapter.util.Logger;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTMediationAdSdk;
import com.bytedance.msdk.api.TTSettingConfigCallback;
import com.bytedance.msdk.api.TTVideoOption;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.reward.TTRewardAd;
import com.bytedance.msdk.api.reward.TTRewardedAdListener;
import com.bytedance.msdk.api.reward.TTRewardedAdLoadCallback;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.AppConfig;

public class MRewardVideo {
    private TTRewardAd mttRewardAd;
    /**
     * 1 requests portrait and 2 landscape; init sets it from AppConfig.VERTICAL, and it stays 1
     * otherwise.
     */
    private int orientation = 1;
    //奖励广告
    private boolean loadSuccess = false;//是否加载成功
    /**
     * True from showView until the ad closes; it decides whether a cached video plays itself and
     * whether video errors are reported.
     */
    private boolean isAutoPlayer = false; //是否自动播放
    public String userId = "";
    public String media_extra = "";

    public void init() {
        userId = "";
        media_extra = "";
        isAutoPlayer = false;
        // 1 竖屏，2 横屏
        if (AppConfig.VERTICAL) {
            orientation = 1;
        } else {
            orientation = 2;
        }
    }

    public void showView(String userid, String extra) {
        isAutoPlayer = true;
        userId = userid;
        media_extra = extra;
        // A cached ad was built with the userId and media_extra of its own load, so the values
        // passed here only reach ads loaded after this call.
        if (loadSuccess && null != mttRewardAd && mttRewardAd.isReady()) {
            Log.d(AppConfig.TAG, "有缓存，开始播放");
            mttRewardAd.showRewardAd(AppActivity.activity, mTTRewardedAdListener);
        } else {
            Log.d(AppConfig.TAG, "无缓存，加载");
            // Example: with nothing cached, showView("u1", "x") loads with user u1,
            // onRewardVideoAdLoad reports loadSuccess, and onRewardVideoCached sees isAutoPlayer
            // and plays the ad.
            loadAdWithCallback();
        }
    }

    private TTRewardedAdListener mTTRewardedAdListener = new TTRewardedAdListener() {
        @Override
        public void onRewardedAdShow() {
            Log.d(AppConfig.TAG, "激励视频广告展示onRewardedAdShow");
            int platformId = mttRewardAd.getAdNetworkPlatformId(); //获取广告平台id
            String adNetworkRitId = mttRewardAd.getAdNetworkRitId(); // 获取广告位id
            String ecpm = mttRewardAd.getPreEcpm(); //获取广告ecpm
            Log.e(AppConfig.TAG, "视频广告  信息 adNetworkPlatformId: " + platformId + "   adNetworkRitId：" + adNetworkRitId + "   preEcpm: " + ecpm);
            AppActivity.listenerMSDK_Video("show", "{'adId':'" + adNetworkRitId + "','ecpm':'" + ecpm + "','platformId':" + platformId + "}");
        }

        @Override
        public void onRewardClick() {
            Log.d(AppConfig.TAG, "激励视频广告点击onRewardClick");
            AppActivity.listenerMSDK_Video("click");
        }

        @Override
        public void onRewardedAdClosed() {
            Log.d(AppConfig.TAG, "激励视频广告关闭 onRewardedAdClosed");
            AppActivity.listenerMSDK_Video("close");
            //重置播放标志
            isAutoPlayer = false;
            // Preloads directly, skipping the config check, with isAutoPlayer already false so the
            // new ad is cached but not played.
            loadAd();
        }

        @Override
        public void onVideoComplete() {
            Log.d(AppConfig.TAG, "激励视频播放完毕 onVideoComplete");
            AppActivity.listenerMSDK_Video("finish");
        }

        @Override
        public void onVideoError() {
            Log.d(AppConfig.TAG, "激励视频播放失败onVideoError");
            // Errors are passed to the game only while isAutoPlayer is set, which showView turns
            // on and closing turns off.
            if (isAutoPlayer) {
                AppActivity.listenerMSDK_Video("error");
            }
        }

        @Override
        public void onRewardVerify(RewardItem rewardItem) {
            // Custom data from the reward item is read only for logging, and reward is sent to the
            // game whether or not it is present.
            Map map = rewardItem.getCustomData();
            //gdt渠道时记录transId
            if (map != null) {
                String adnName = (String) map.get("adnName");
                switch (adnName) {
                    //gdt渠道
                    case "gdt":
                        Logger.d(AppConfig.TAG, "rewardItem gdt: " + map.get("transId"));
                        break;
                    default:
                        break;
                }
            }
            Log.d(AppConfig.TAG, "激励视频播放完毕，验证是否有效发放奖励的回调 onRewardVerify");
            // The game receives reward separately from finish, which onVideoComplete sends when
            // playback ends.
            AppActivity.listenerMSDK_Video("reward");

        }


        @Override
        public void onSkippedVideo() {
            Log.d(AppConfig.TAG, "激励视频广告不存在该回调");
        }
    };

    /**
     * With autoShow true, as from the cached callback, an ad that is not ready is only logged and
     * no new load starts.
     */
    private void showAd(boolean autoShow) {
        if (!(loadSuccess && null != mttRewardAd && mttRewardAd.isReady())) {
            Log.d(AppConfig.TAG, "请先加载广告 loadSuccess=" + loadSuccess + ",mttRewardAd=" + mttRewardAd + ", mttRewardAd.isReady():" + (mttRewardAd != null && mttRewardAd.isReady()));
            if (!autoShow) {
                loadAdWithCallback();
            }

        } else {
            mttRewardAd.showRewardAd(AppActivity.activity, mTTRewardedAdListener);
        }

    }

    private TTSettingConfigCallback mSettingConfigCallback = new TTSettingConfigCallback() {
        @Override
        public void configLoad() {
            Log.e(AppConfig.TAG, "load ad 在config 回调中加载广告");
            loadAd();
        }
    };

    private void loadAdWithCallback() {
        //判断config配置是否存在
        if (TTMediationAdSdk.configLoadSuccess()) {
            loadAd();
        } else {
            Log.e(AppConfig.TAG, "load ad 当前config配置不存在，正在请求config配置....");
            TTMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
        }
    }

    private void loadAd() {
        mttRewardAd = new TTRewardAd(AppActivity.activity, AppConfig.ARewardedVideoID);
        TTVideoOption ttVideoOption = VideoOptionUtil.getTTVideoOption();
        Map<String, String> customMap = new HashMap<>();
        // The same media_extra is passed under both the pangle and gdt keys in the slot's custom
        // data.
        customMap.put("pangle", media_extra);
        customMap.put("gdt", media_extra);
        AdSlot adSlot = new AdSlot.Builder()
                .setTTVideoOption(ttVideoOption)//根据广告平台适当设置
                .setRewardName("金币") //奖励的名称
                .setRewardAmount(1)  //奖励的数量
                .setUserID(userId)//用户id
                .setCustomData(customMap)
                .setOrientation(orientation)//期望视频的播放方向：1 竖屏，2 横屏
                .build();
        mttRewardAd.loadRewardAd(adSlot, new TTRewardedAdLoadCallback() {
            //广告数据加载成功回调
            @Override
            public void onRewardVideoAdLoad() {
                // loadSuccess is set here and again in onRewardVideoCached, but only the cached
                // callback triggers an automatic play.
                loadSuccess = true;
                Log.e(AppConfig.TAG, "加载成功 load RewardVideo ad success !" + mttRewardAd.isReady());

                //检查广告是否有效
                if (!loadSuccess || mttRewardAd == null || !mttRewardAd.isReady()) {
                    Log.e(AppConfig.TAG, "视频加载不成功");
                    AppActivity.listenerMSDK_Video("loadFail");
                } else {
                    AppActivity.listenerMSDK_Video("loadSuccess");
                }

            }

            /**
             * 视频下载的回调
             */
            @Override
            public void onRewardVideoCached() {
                Log.d(AppConfig.TAG, "激励视频素材缓存成功！ onRewardVideoCached....缓存成功" + mttRewardAd.isReady());
                loadSuccess = true;
                if (isAutoPlayer) {
                    showAd(true);
                }
            }

            //当广告数据加载失败回调
            @Override
            public void onRewardVideoLoadFail(AdError error) {
                loadSuccess = false;
                Log.e(AppConfig.TAG, "加载失败 load RewardVideo ad error : " + error.code + ", " + error.message);
                // Only load failures carry a payload; the success event is sent with the name
                // alone.
                AppActivity.listenerMSDK_Video("loadFail", "{'code':'" + error.code + "','message':'" + error.message + "'}");
            }
        });

    }

}
