/*
 * Stand-in for the WeChat app (a host program, not rebuilt). Given the Intent that the OpenSDK
 * sent for a SendAuth.Req, it answers the requesting app's wxapi.WXEntryActivity through the
 * SDK's own channel: ERR_OK with a fresh code and the request's state, or the error it is given.
 */
package com.tencent.mm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.UUID;

public class WeChatApp {

    public static boolean answerAuth(Context context, Intent request, int errCode) {
        Bundle extras = request.getExtras();
        SendAuth.Req req = new SendAuth.Req(extras);
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.transaction = req.transaction;
        resp.state = req.state;
        if (errCode == BaseResp.ErrCode.ERR_OK) {
            resp.code = UUID.randomUUID().toString().replace("-", "");
        }
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = extras.getString(ConstantsAPI.APP_PACKAGE);
        args.targetClassName = args.targetPkgName + MMessageActV2.DEFAULT_ENTRY_CLASS_NAME;
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        args.bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        return MMessageActV2.send(context, args);
    }
}
