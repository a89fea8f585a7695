// Stand-in for the LT channel SDK (ads, billing, sign-in), which is not to be had here.
package com.lt.sdk.base.pub;

import android.app.Activity;
import android.content.Intent;

import com.lt.sdk.base.common.log.Log;
import com.lt.sdk.base.listener.IExitListener;
import com.lt.sdk.base.listener.ISDKListener;
import com.lt.sdk.base.model.PayParams;
import com.lt.sdk.base.model.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class SDKPlatform {
    private static final String TAG = "LTSDK-SDKPlatform";
    private static final int UNPAID = 1;
    private static SDKPlatform sInstance;
    Activity mActivity;
    private ISDKListener mListener;
    private ISDKListener mInnerListener;

    public static SDKPlatform getInstance() {
        if (sInstance == null) {
            sInstance = new SDKPlatform();
        }
        return sInstance;
    }

    public void initSDK(Activity activity, ISDKListener listener) {
        Log.d(TAG, "initSDK");
        mActivity = activity;
        mListener = listener;
        mInnerListener = new SDKPlatformListener(this);
        onInitResult(10, "init success");
    }

    // the SDK's results, to the game's listener and to its own
    public void onInitResult(int code, String msg) {
        mListener.onInitResult(code, msg);
        mInnerListener.onInitResult(code, msg);
    }

    public void onLoginResult(int code, UserInfo userInfo) {
        mListener.onLoginResult(code, userInfo);
        mInnerListener.onLoginResult(code, userInfo);
    }

    public void onPayResult(int code, String result) {
        mListener.onPayResult(code, result);
        mInnerListener.onPayResult(code, result);
    }

    public void pay(PayParams payParams) {
        Log.d(TAG, "pay:" + payParams);
        JSONObject result = new JSONObject();
        try {
            result.put("orderId", UUID.randomUUID().toString());
            result.put("productId", payParams.getProductId());
            result.put("payResult", UNPAID);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        onPayResult(UNPAID, result.toString());
    }

    public void consumeOrder(String orderId) {
        Log.d(TAG, "consumeOrder:" + orderId);
    }

    public void reportEvent(int type, String eventId, JSONObject extraData) {
        Log.d(TAG, "reportEvent:" + type + " " + eventId + " " + extraData);
    }

    public void exit(IExitListener listener) {
        Log.d(TAG, "exit, finishing " + mActivity);
        listener.onExit();
        mActivity.finish();
    }

    public void onStart() {
        Log.d(TAG, "onStart");
    }

    public void onResume() {
        Log.d(TAG, "onResume");
    }

    public void onPause() {
        Log.d(TAG, "onPause");
    }

    public void onStop() {
        Log.d(TAG, "onStop");
    }

    public void onRestart() {
        Log.d(TAG, "onRestart");
    }

    public void onDestroy() {
        Log.d(TAG, "onDestroy");
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult:" + requestCode + " " + resultCode);
    }
}
