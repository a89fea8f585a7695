// Stand-in for the LT channel SDK (ads, billing, sign-in), which is not to be had here.
package com.lt.sdk.base.pub;

import com.lt.sdk.base.common.log.Log;
import com.lt.sdk.base.listener.IAdListener;
import com.lt.sdk.base.model.AdParams;
import com.lt.sdk.base.model.AdType;

import java.util.ArrayList;
import java.util.List;

public class SDKAdPlatform {
    private static final String TAG = "LTSDK-SDKAdPlatform";
    private static SDKAdPlatform sInstance;
    private final List<IAdListener> mListeners = new ArrayList<>();

    public static SDKAdPlatform getInstance() {
        if (sInstance == null) {
            sInstance = new SDKAdPlatform();
        }
        return sInstance;
    }

    public void addAdListener(IAdListener listener) {
        mListeners.add(listener);
    }

    // an ad's result, to every ad listener
    public void onResult(int code, AdParams adParams) {
        for (IAdListener listener : mListeners) {
            listener.onResult(code, adParams);
        }
    }

    // ads are ready once the SDK is initialised
    private boolean isReady() {
        return SDKPlatform.getInstance().mActivity != null;
    }

    public void showBanner(int position) {
        Log.d(TAG, "showBanner:" + position);
    }

    public void hideBanner() {
        Log.d(TAG, "hideBanner");
    }

    public boolean getIntersFlag() {
        return isReady();
    }

    public void showInters() {
        Log.d(TAG, "showInters");
        onResult(1002, new AdParams(AdType.Inters, false));
    }

    public boolean getVideoFlag() {
        return isReady();
    }

    public void showVideo() {
        Log.d(TAG, "showVideo");
        onResult(1004, new AdParams(AdType.Video, true));
    }

    public boolean getNativeBigFlag() {
        return isReady();
    }

    public void showNativeBig() {
        Log.d(TAG, "showNativeBig");
    }

    public void hideNativeBig() {
        Log.d(TAG, "hideNativeBig");
    }

    public boolean getFloatIconFlag() {
        return isReady();
    }

    public void showFloatIcon(double x, double y) {
        Log.d(TAG, "showFloatIcon:" + x + "," + y);
    }

    public void hideFloatIcon() {
        Log.d(TAG, "hideFloatIcon");
    }
}
