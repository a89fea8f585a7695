/*
 * Reacts to SDK results on behalf of the SDK itself: an init result of 10 or 20 starts a login,
 * and a login result of 70 sets up the privacy float. Every other callback is ignored. The test
 * sdkLogsInAfterInitCodes10And20Only relies on the init check.
 */
package com.lt.sdk.base.pub;

import com.lt.sdk.base.common.log.Log;
import com.lt.sdk.base.listener.ISDKListener;
import com.lt.sdk.base.model.UserInfo;
import com.lt.sdk.base.plugin.PluginManager;
import com.lt.sdk.base.privacy.PrivacyFloatHelper;
import com.lt.sdk.base.verify.UToken;

class SDKPlatformListener implements ISDKListener {
    final SDKPlatform platform;

    SDKPlatformListener(SDKPlatform platform) {
        this.platform = platform;
    }

    public void onInitResult(int code, String msg) {
        Log.d("LTSDK-SDKPlatform", "onInitResult, code:" + code + ";msg:" + msg);
        // 10: init success, 20: no init needed
        if (code == 10 || code == 20) {
            // Normal login is tried first and visitor login only when normal login is unsupported,
            // so each qualifying init result starts at most one login.
            if (PluginManager.getInstance().isSupportLogin()) {
                PluginManager.getInstance().login();
            } else if (PluginManager.getInstance().isSupportVisitorLogin()) {
                PluginManager.getInstance().visitorLogin();
            }
        }

    }

    public void onLoginResult(int code, UserInfo userInfo) {
        // 70: login success
        if (code == 70) {
            PrivacyFloatHelper.getInstance().initPrivacyFloat();
        }

    }

    /**
     * Account switch, logout, generic results, pay and redeem need no reaction here.
     */
    public void onSwitchAccount(UToken uToken) {
    }

    public void onLogout() {
    }

    public void onResult(int code, String msg) {
    }

    public void onPayResult(int code, String result) {
    }

    public void onRedeemResult(String code) {
    }
}
