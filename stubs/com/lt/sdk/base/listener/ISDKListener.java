// Stand-in for the LT channel SDK (ads, billing, sign-in), which is not to be had here.
package com.lt.sdk.base.listener;

import com.lt.sdk.base.model.UserInfo;
import com.lt.sdk.base.verify.UToken;

public interface ISDKListener {
    void onInitResult(int code, String msg);

    void onLoginResult(int code, UserInfo userInfo);

    void onSwitchAccount(UToken uToken);

    void onLogout();

    void onResult(int code, String msg);

    void onPayResult(int code, String result);

    void onRedeemResult(String code);
}
