/*
 * Bridges the JS game to WeChat login and to the mediated interstitial and rewarded-video ads.
 * onCreate stores the instance in the static activity field, registers the WeChat API, starts the
 * ad SDK and builds both ad wrappers. Every static method goes through those statics, so none may
 * run before onCreate. Game calls flow in through the static entry points. Ad and login results
 * flow back through the listener methods and callGame, which turns each one into a global JS call.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;
import android.util.Log;

import com.bytedance.msdk.api.TTAdConfig;
import com.bytedance.msdk.api.TTMediationAdSdk;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.cocos2dx.javascript.ad.MInterstitialView;
import org.cocos2dx.javascript.ad.MRewardVideo;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * The game's activity. The JS game calls its static methods on the GL thread; they hand the work
 * to the UI thread. Each listener method hands its event back to the game as one line of JS.
 */
public class AppActivity extends Cocos2dxActivity {
    /**
     * Set by onCreate; the static entry points and callGame dereference it without a check.
     */
    public static AppActivity activity;
    public static IWXAPI wxApi;
    // 微信请求状态：0 登录授权，-1 无请求 WeChat request state: 0 login, -1 none pending
    public static int ReqState = -1;
    private static MInterstitialView mInterstitialView;
    private static MRewardVideo mRewardVideo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // registerApp must follow createWXAPI on the same app id. The launch test looks for the
        // broadcast it sends, ending in "appid=" plus the id.
        wxApi = WXAPIFactory.createWXAPI(this, AppConfig.wxAppId, false);
        wxApi.registerApp(AppConfig.wxAppId);
        // Config loading is asynchronous. The launch test sees configLoadSuccess false right after
        // setup and true one second later.
        TTMediationAdSdk.initialize(this, new TTAdConfig.Builder()
                .appId(AppConfig.AppId)
                .appName(AppConfig.AppName)
                .build());
        mInterstitialView = new MInterstitialView();
        mRewardVideo = new MRewardVideo();
        // Only the rewarded video is set up at start. The interstitial waits for
        // loadMSDK_InsertAd.
        mRewardVideo.init();
    }

    // 微信登录 WeChat login
    public static void login_weiXin() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Marks a login as pending (0). The login tests see it back at -1 once
                // WXEntryActivity has handled the answer, whether the login succeeded or was
                // cancelled.
                ReqState = 0;
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                // WeChat sends state back unchanged in its SendAuth.Resp, so the answer can be
                // matched to this request.
                req.state = AppConfig.GamePackageName;
                // sendReq returns whether the request could be handed to WeChat; only the log
                // records it.
                Log.d(AppConfig.TAG, "微信登录 sendReq " + wxApi.sendReq(req));
            }
        });
    }

    // 插屏广告 Interstitial ad
    public static void loadMSDK_InsertAd(final boolean autoShow) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // With autoShow true the ad shows itself once loaded. The ad test sees load, show,
                // click and close events without any showMSDK_InsertAd call.
                mInterstitialView.loadView(autoShow);
            }
        });
    }

    public static void showMSDK_InsertAd() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Shows only a loaded ad. Called before any load, it shows no dialog and sends the
                // game nothing.
                mInterstitialView.showView();
            }
        });
    }

    // 激励视频 Rewarded video
    public static void showMSDK_Video(final String userId, final String extra) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // userId and extra go to the wrapper as given. In the tests, calling this without
                // an earlier load still leads to loadSuccess and then the video.
                mRewardVideo.showView(userId, extra);
            }
        });
    }

    public static void listener_weiXin(String code) {
        // code is the authorization code from WeChat's answer. The login test sees exactly one
        // listener_weiXin call carrying it.
        callGame("listener_weiXin", code);
    }

    public static void listenerMSDK_InsertAd(String type) {
        callGame("listenerMSDK_InsertAd", type);
    }

    public static void listenerMSDK_InsertAd(String type, String data) {
        callGame("listenerMSDK_InsertAd", type, data);
    }

    public static void listenerMSDK_Video(String type) {
        callGame("listenerMSDK_Video", type);
    }

    public static void listenerMSDK_Video(String type, String data) {
        callGame("listenerMSDK_Video", type, data);
    }

    // Calls the game's global JS function with the arguments in double quotes.
    private static void callGame(String function, String... args) {
        // Each argument is put in double quotes and the arguments are separated by commas. For
        // example, ("listenerMSDK_Video", "loadFail", "{'code':'-2',...}") gives
        // listenerMSDK_Video("loadFail","{'code':'-2',...}");. That is why the JSON data uses
        // single quotes.
        final String js = function + "(\"" + String.join("\",\"", args) + "\");";
        // The string is built on the caller's thread; only the evaluation is moved to the GL
        // thread, where the engine runs JS.
        activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(js);
            }
        });
    }
}
