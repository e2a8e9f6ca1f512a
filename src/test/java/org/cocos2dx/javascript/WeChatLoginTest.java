/*
 * Runs the WeChat login round trip end to end. The game calls login_weiXin, the WeChat app answers
 * the request intent with the given error code, and WXEntryActivity is started with that answer.
 * The tests then check what the game receives, that ReqState is back at -1 and that the entry
 * activity finishes. The last test starts WXEntryActivity with no WeChat API object at all.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.tencent.mm.WeChatApp;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zenvezo.xxptw.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class WeChatLoginTest {

    /** Logs in from the game, lets the WeChat stand-in answer with errCode, and starts WXEntryActivity with the answer. */
    private WXEntryActivity login(int errCode) {
        Application application = RuntimeEnvironment.getApplication();
        AppActivity app = Robolectric.buildActivity(AppActivity.class).setup().get();
        AppActivity.login_weiXin();
        // Holds right after the call because the test runs on the UI thread, where runOnUiThread
        // runs the work at once.
        assertEquals(0, AppActivity.ReqState);
        // The first started activity is the request that the OpenSDK sent to WeChat.
        Intent request = shadowOf(application).getNextStartedActivity();
        assertEquals("snsapi_userinfo", new SendAuth.Req(request.getExtras()).scope);
        // Returns whether the answer could be sent to the requesting package's WXEntryActivity.
        assertTrue(WeChatApp.answerAuth(app, request, errCode));
        Intent answer = shadowOf(application).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
        return Robolectric.buildActivity(WXEntryActivity.class, answer).setup().get();
    }

    @Test
    public void loginHandsWeChatsCodeToTheGame() {
        WXEntryActivity entry = login(BaseResp.ErrCode.ERR_OK);
        // The code is random on each run, so it is read back from the answer WXEntryActivity was
        // started with.
        String code = new SendAuth.Resp(entry.getIntent().getExtras()).code;
        assertEquals(Collections.singletonList("listener_weiXin(\"" + code + "\");"), AppActivityTest.gameLog());
        assertEquals(-1, AppActivity.ReqState);
        assertTrue(entry.isFinishing());
    }

    @Test
    public void cancelledLoginHandsNoCode() {
        WXEntryActivity entry = login(BaseResp.ErrCode.ERR_USER_CANCEL);
        // A cancelled login sends nothing to the game, yet the pending state is still cleared.
        assertEquals(Collections.emptyList(), AppActivityTest.gameLog());
        assertEquals(-1, AppActivity.ReqState);
        assertTrue(entry.isFinishing());
    }

    @Test
    public void answerWithoutTheApiObjectStillFinishes() {
        AppActivity.wxApi = null; // as after a process restart, before AppActivity runs again
        // Started with no intent at all, the activity must still finish rather than stay open.
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class).setup().get().isFinishing());
    }
}
