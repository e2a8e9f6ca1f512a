/*
 * Drives AppActivity's static ad entry points and checks two things: the JS lines the game
 * receives, read through AppActivityTest.gameLog, and the dialogs the ads open. A fresh activity
 * is launched before each test so that onCreate sets the statics again. idle advances the main
 * looper: 1000 ms is past the SDK's 500 ms config delay and the posted load.
 */
package org.cocos2dx.javascript;

import static org.cocos2dx.javascript.AppActivityTest.gameLog;
import static org.cocos2dx.javascript.AppActivityTest.idle;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;

import com.bytedance.msdk.api.reward.TTRewardAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AdTest {
    private AppActivity app;

    @Before
    public void launch() {
        // setup() runs onCreate, which the static entry points need for activity and the ad
        // wrappers.
        app = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    private void noNetwork() {
        // With no active network info, each ad load answers with code -2, "no active network".
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /**
     * Fails unless the latest dialog is showing. Its only button is the ad, and clicking it counts
     * as an ad click.
     */
    private static Dialog tapAd() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(android.R.id.button1).performClick();
        return dialog;
    }

    @Test
    public void interstitialLoadedBeforeTheConfigShowsItselfAndReportsEachEvent() {
        AppActivity.loadMSDK_InsertAd(true);
        // One second covers the config delay and the load, so the self-shown dialog exists when
        // tapAd looks for it.
        idle(1000);
        tapAd().dismiss();
        // idle(0) runs the close callback posted by dismiss without moving the clock.
        idle(0);
        assertEquals(Arrays.asList(
                "listenerMSDK_InsertAd(\"loadSuccess\");",
                "listenerMSDK_InsertAd(\"show\",\"{'adId':'" + AppConfig.AInterstitialID + "','ecpm':'100','platformId':1}\");",
                "listenerMSDK_InsertAd(\"click\");",
                "listenerMSDK_InsertAd(\"close\");"), gameLog());
    }

    @Test
    public void interstitialShownBeforeAnyLoadShowsNothing() {
        AppActivity.showMSDK_InsertAd();
        idle(1000);
        // No dialog at all, so the show did not even start.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(Collections.emptyList(), gameLog());
    }

    @Test
    public void adsWithoutNetworkReportLoadFail() {
        noNetwork();
        AppActivity.loadMSDK_InsertAd(true);
        AppActivity.showMSDK_Video("user", "extra");
        idle(1000);
        assertEquals(Arrays.asList(
                "listenerMSDK_InsertAd(\"loadFail\",\"{'code':'-2','message':'no active network'}\");",
                "listenerMSDK_Video(\"loadFail\",\"{'code':'-2','message':'no active network'}\");"), gameLog());
        // A failed load never opens a dialog, even with autoShow true.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void rewardedVideoPlaysOnceCachedRewardsAndReloadsWithoutPlaying() {
        AppActivity.showMSDK_Video("user", "extra");
        idle(1000);
        Dialog dialog = tapAd();
        // Waiting the full video length lets finish and reward fire before the close.
        idle(TTRewardAd.VIDEO_LENGTH_MS);
        dialog.dismiss();
        idle(1000);
        assertEquals(Arrays.asList(
                "listenerMSDK_Video(\"loadSuccess\");",
                "listenerMSDK_Video(\"show\",\"{'adId':'" + AppConfig.ARewardedVideoID + "','ecpm':'100','platformId':1}\");",
                "listenerMSDK_Video(\"click\");",
                "listenerMSDK_Video(\"finish\");",
                "listenerMSDK_Video(\"reward\");",
                "listenerMSDK_Video(\"close\");",
                "listenerMSDK_Video(\"loadSuccess\");"), gameLog());
        // After close the video loads again, but the latest dialog is still the first one, so the
        // reload does not play.
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }
}
