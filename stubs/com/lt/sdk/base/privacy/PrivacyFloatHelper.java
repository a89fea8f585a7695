// Stand-in for the LT channel SDK (ads, billing, sign-in), which is not to be had here.
package com.lt.sdk.base.privacy;

import com.lt.sdk.base.common.log.Log;

public class PrivacyFloatHelper {
    private static final PrivacyFloatHelper INSTANCE = new PrivacyFloatHelper();

    public static PrivacyFloatHelper getInstance() {
        return INSTANCE;
    }

    public void initPrivacyFloat() {
        Log.d("LTSDK-PrivacyFloat", "initPrivacyFloat");
    }
}
