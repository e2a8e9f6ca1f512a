/*
 * Receives WeChat's result after the app returns from it, routes it through the shared API
 * instance into onResp, and hands a login code to the game. The static AppActivity.ReqState
 * decides whether a successful response is treated as a login authorisation, and it is reset to -1
 * after every response.
 */
package com.zenvezo.xxptw.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.AppConfig;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //处理微信返回的Intent
        try {
            // handleIntent passes the returned result to onReq or onResp on this activity; on an
            // exception onResp never runs, so it is printed and the activity finishes here.
            AppActivity.wxApi.handleIntent(this.getIntent(), this);
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        //发送请求回调，可不处理
        Log.d(AppConfig.TAG, "onPayFinish, errCode = ");

    }

    @Override
    public void onResp(BaseResp baseResp) {
        Log.d(AppConfig.TAG, "微信回调" + baseResp.errCode);
        //微信返回的数据
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED://请求被拒绝
                Log.e(AppConfig.TAG, "请求被拒绝");
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL://用户取消
                Log.e(AppConfig.TAG, "发送取消");
                Log.e(AppConfig.TAG, "请求被拒绝");
                break;
            // Only when ReqState is 0 is the response cast to SendAuth.Resp, so other successful
            // requests never reach the cast or the game's login listener.
            case BaseResp.ErrCode.ERR_OK: {//请求成功
                //登录授权请求时，把授权code交给游戏
                if (AppActivity.ReqState == 0) {

                    SendAuth.Resp resp = (SendAuth.Resp) baseResp;
                    AppActivity.listener_weiXin(resp.code);
                }
                break;
            }
            default:
                Log.e(AppConfig.TAG, "发送返回");
                break;
        }
        // Clearing the state here, whatever the error code, means the next response is not read as
        // a login unless the caller sets 0 again.
        AppActivity.ReqState = -1;
        finish();
    }

}
