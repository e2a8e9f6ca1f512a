/*
 * Holds the helpers the other tests share and checks start-up wiring. gameLog reads the JS that
 * the engine bridge logged under tag Cocos2dxJS, in order, and idle moves the main looper's clock.
 * The two tests check that launching the package reaches AppActivity with WeChat and ads set up,
 * and that the manifest declares and requests the ad SDK permission.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.os.Looper;

import com.bytedance.msdk.api.TTMediationAdSdk;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.zenvezo.scdcg.Manifest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    /** What the game received: the JS that the engine stand-in was given, in order. */
    static List<String> gameLog() {
        List<String> js = new ArrayList<>();
        // Cocos2dxJavascriptJavaBridge.evalString writes each JS line under this tag, so the log
        // order is the order callGame ran them.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Cocos2dxJS")) {
            js.add(item.msg);
        }
        return js;
    }

    static void idle(long millis) {
        // Runs every main-looper task that falls due within millis. For example, idle(0) runs only
        // tasks already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void androidStartsAppActivityWhichWiresWeChatAndAds() {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        Intent launch = pm.getLaunchIntentForPackage("com.zenvezo.xxptw");
        // The manifest must make AppActivity the launcher entry of this package.
        assertEquals(AppActivity.class.getName(), launch.getComponent().getClassName());

        AppActivity app = Robolectric.buildActivity(AppActivity.class, launch).setup().get();
        assertSame(app, AppActivity.activity);
        // No WeChat request is pending right after start.
        assertEquals(-1, AppActivity.ReqState);
        boolean registered = false;
        for (Intent sent : shadowOf(app.getApplication()).getBroadcastIntents()) {
            // Passes if any broadcast's CONTENT extra ends in the app id. String.valueOf turns a
            // missing extra into "null", so unrelated broadcasts do not throw.
            registered |= String.valueOf(sent.getStringExtra(ConstantsAPI.CONTENT)).endsWith("appid=" + AppConfig.wxAppId);
        }
        assertTrue("wxApi registered AppConfig.wxAppId with WeChat", registered);
        assertFalse(TTMediationAdSdk.configLoadSuccess());
        idle(1000);
        // The config arrives only after its delay, not during setup.
        assertTrue("the ad SDK was initialized", TTMediationAdSdk.configLoadSuccess());
    }

    @Test
    public void manifestDeclaresAndUsesTheAdSdkPermissionAtSignatureLevel() throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        PermissionInfo declared = pm.getPermissionInfo(Manifest.permission.TT_PANGOLIN, 0);
        // Signature level means only apps signed with the same key can hold the permission.
        assertEquals(PermissionInfo.PROTECTION_SIGNATURE, declared.getProtection());
        PackageInfo info = pm.getPackageInfo("com.zenvezo.xxptw", PackageManager.GET_PERMISSIONS);
        assertTrue(Arrays.asList(info.requestedPermissions).contains(Manifest.permission.TT_PANGOLIN));
    }
}
