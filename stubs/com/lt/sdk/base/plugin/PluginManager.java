// Stand-in for the LT channel SDK (ads, billing, sign-in), which is not to be had here.
package com.lt.sdk.base.plugin;

import com.lt.sdk.base.common.log.Log;
import com.lt.sdk.base.model.UserInfo;
import com.lt.sdk.base.pub.SDKPlatform;

import java.util.UUID;

public class PluginManager {
    private static final String TAG = "LTSDK-PluginManager";
    private static final PluginManager INSTANCE = new PluginManager();
    // a visitor's id, made on this device
    private final String mUid = UUID.randomUUID().toString();

    public static PluginManager getInstance() {
        return INSTANCE;
    }

    public boolean isSupportLogin() {
        return true;
    }

    public boolean isSupportVisitorLogin() {
        return true;
    }

    public void login() {
        Log.d(TAG, "login");
        SDKPlatform.getInstance().onLoginResult(70, new UserInfo(mUid));
    }

    public void visitorLogin() {
        Log.d(TAG, "visitorLogin");
        SDKPlatform.getInstance().onLoginResult(70, new UserInfo(mUid));
    }
}
