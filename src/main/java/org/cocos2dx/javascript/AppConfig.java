package org.cocos2dx.javascript;

/**
 * App-wide constants. VERTICAL and wxAppId are not final and can be reassigned. MRewardVideo.init
 * reads VERTICAL to pick orientation 1 (portrait) or 2 (landscape).
 */
public class AppConfig {
    // 日志标签 Log tag
    public final static String TAG = "AD_TAG";
    // 当前游戏包名 the current game package name
    public final static String GamePackageName = "com.zenvezo.xxptw";
    // 游戏唯一code Game only code
    public final static String GameCode = "4";
    public final static String GameCodeName = "1.0.4";
    // 游戏名称 The name of game
    public final static String GameName = "小小拼图王";
    // 游戏中文名 game chinese name
    public final static String AppName = "小小拼图王";
    // 微信APPID WeChat APPID
    public static String wxAppId = "YOUR_WX_APP_ID";


    // 聚立信AppId，AppKey
    public final static String JLInitId = "YOUR_JL_INIT_ID";
    public final static String AppKey = "";
    public final static String PublicKey = "";

    // 组织Id
    public final static String Organization = "YOUR_ORGANIZATION_ID";
    public final static String JLChannel = "xiaoxiaopintuwang01";
    // 数美AppId
    public final static String shumeisetAppId = "YOUR_SHUMEI_APP_ID";

    // 穿山甲AppId
    public final static String AppId = "YOUR_PANGLE_APP_ID";

    // GuardKey
    public final static String fairguardkey = "YOUR_FAIRGUARD_KEY";

    // 强制横(false)竖(true)屏 Forced horizontal (false) / vertical (true) screen
    public static boolean VERTICAL = true;

    // 友盟AppId
    public final static String UMInitId = "YOUR_UMENG_APP_KEY";
    // 插屏宽高
    public final static int AInsertWidth = 600;
    public final static int AInsertHeight = 900;
    // 穿山甲Splash(id)
    public final static String ASplash_CSJ_ID = "YOUR_CSJ_SPLASH_APP_ID";
    // 穿山甲Splash(id)
    public final static String ASplash_CSJ_AD_ID = "693079";
    // 穿山甲Splash(code_id)
    public final static String ASplash_CSJ_Code_ID = "";


    /**
     * MSDK
     * 常规横竖屏广告
     */
    // Banner广告ID
    public final static String ABannerID = "946611049";
    // banner广告宽高 Banner ad width and height
    public final static int ABannerWidth = 600;
    /**
     * Banner size as width and height; 600x90 is a 20:3 strip.
     */
    public final static int ABannerHeight = 90;

    // 插屏广告ID Interstitial ad ID
    public final static String AInterstitialID = "946703312";

    // 开屏广告ID Splash ad ID
    public final static String ASplashID = "887565224";

    // 信息流ID Native ad ID
    public final static String ANativeID = "";
    // 激励视频广告ID Rewarded video ad ID
    public final static String ARewardedVideoID = "946703313";

    // 全屏视频广告ID Full screen video ads ID
    public final static String FullvideoID = "946703314";


    public final static Boolean isDebugLog = false;
}
