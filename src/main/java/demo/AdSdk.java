/*
 * Wraps the operations SDK and the ad SDK behind a lazily created singleton that the script bridge
 * drives on the main thread. Lifecycle forwards reach SDKPlatform only after mInit has been set by
 * init or initAdSdk. initAdSdk registers one ISDKListener whose login and payment callbacks report
 * back to script through JSBridge, and it adds the ad listener only once. Static flags record
 * login state, so a repeat login request replays the cached result instead of running the SDK flow
 * again. The ad show methods check the ad SDK's readiness flags before they display anything.
 */
package demo;

import android.content.Intent;

import com.lt.sdk.base.common.log.Log;
import com.lt.sdk.base.listener.IAdListener;
import com.lt.sdk.base.listener.ISDKListener;
import com.lt.sdk.base.model.AdParams;
import com.lt.sdk.base.model.AdType;
import com.lt.sdk.base.model.PayParams;
import com.lt.sdk.base.model.UserInfo;
import com.lt.sdk.base.pub.SDKAdPlatform;
import com.lt.sdk.base.pub.SDKPlatform;
import com.lt.sdk.base.verify.UToken;

import org.json.JSONException;
import org.json.JSONObject;

public class AdSdk {
    private static final String TAG = "SdkManager_AdSdk";
    /**
     * getInstance has no synchronization, so a single instance relies on calls arriving on one
     * thread, which the main-looper posts in JSBridge provide.
     */
    private static AdSdk mInstance = null;
    /**
     * Passed to initSDK as its activity, so init must assign it before initAdSdk runs.
     */
    public static MainActivity mMainActivity = null;

    /**
     * Read only by showAwakenAd, where true suppresses the resume notification; nothing in this
     * class writes it.
     */
    public static boolean mJump;
    public static boolean mNeedLogin;
    /**
     * Set by initAdSdk and never cleared here, so showAwakenAd stays silent until the SDK has been
     * initialized at least once.
     */
    public static boolean mFirst;
    /**
     * Holds the last successful login payload, which login replays once mHasLogin is true; the
     * empty default would be dropped by JSBridge.loginAsyncCallback.
     */
    public static String loginData = "";

    /**
     * Set on a successful login and cleared by onLogout; it also blocks a second success callback
     * from reaching script.
     */
    public static boolean mHasLogin;//是否登录
    public static boolean mInit;//是否初始化
    /**
     * Static, so across repeated initAdSdk calls from onUserAgreed and login the ad listener is
     * added once per process.
     */
    public static boolean mAdListenerAdded;//是否已注册广告监听

    public static AdSdk getInstance() {
        if (mInstance == null) {
            mInstance = new AdSdk();
        }
        return mInstance;
    }

    public static void onBackPressed() {
        Log.d(TAG, "onBackPressed");
        // The string is evaluated in the game's script engine, so window.onBackPressed must be
        // defined there.
        layaair.game.browser.ConchJNI.RunJS("window.onBackPressed()");
    }

    public static void send2js(String data) {
        Log.d(TAG, "onGetGameSwitch:" + data);
        // The data is placed between backticks, so it arrives in script as a template-literal
        // string argument.
        layaair.game.browser.ConchJNI.RunJS("window.onGetGameSwitch(`" + data + "`)");
    }

    public void onPause() {
        // Every lifecycle forward below returns early until mInit is true, so SDKPlatform sees no
        // lifecycle calls before init or initAdSdk.
        if (!mInit)
            return;
        SDKPlatform.getInstance().onPause();
    }

    public void onResume() {
        if (!mInit)
            return;
        SDKPlatform.getInstance().onResume();
    }

    public void onDestroy() {
        if (!mInit)
            return;
        SDKPlatform.getInstance().onDestroy();
    }

    public void onStart() {
        if (!mInit)
            return;
        SDKPlatform.getInstance().onStart();
    }

    public void onStop() {
        if (!mInit)
            return;
        SDKPlatform.getInstance().onStop();
    }


    public void onRestart() {
        if (!mInit)
            return;
        SDKPlatform.getInstance().onRestart();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!mInit)
            return;
        SDKPlatform.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * @description 玩家通过用户协议
     */
    public void onUserAgreed() {
        // Accepting the agreement starts SDK initialization, and with it the login callbacks
        // registered there.
        initAdSdk();
    }

    /**
     * @description 重要标识：是否成功登入
     */
    public void onUserAgreed2(boolean hasLogin) {
        // Delegates to login, which initializes the SDK when no login has succeeded and otherwise
        // replays loginData.
        login();
    }

    public String getExtraParams(String extraType) {
        return "";
    }

    public void showSplashAd() {
        Log.d(TAG, "splash");
    }

    public void getGameSwitch() {
    }

    public void initAdSdk() {
        // mInit is set before initSDK, so lifecycle forwards reach the SDK even while its
        // initialization is still pending.
        mFirst = true;
        mInit = true;
        // 初始化运营SDK
        SDKPlatform.getInstance().initSDK(mMainActivity, new ISDKListener() {
            @Override
            public void onInitResult(int code, String msg) {
            }

            @Override
            public void onLoginResult(int loginResult, UserInfo userInfo) {
                // 70: login success
                if (loginResult == 70 && !mHasLogin) {
                    // Set before the payload is built, so any later success report fails the
                    // !mHasLogin check and is ignored.
                    mHasLogin = true;
                    String uid = userInfo.getUid();
                    Log.d(TAG, "login success code:" + loginResult + " s:" + uid);
                    // For a success code 70 and uid abc the cached and sent payload is 1:70:abc.
                    loginData = "1:" + loginResult + ":" + uid;
                    JSBridge.loginAsyncCallback("1:" + loginResult + ":" + uid);

                    // 错误返回
                } else if (loginResult != 70) {
                    // Failures send -1:code:fail, for example -1:71:fail; a code-70 report while
                    // already logged in matches neither branch and sends nothing.
                    JSBridge.loginAsyncCallback("-1:" + loginResult + ":" + "fail");

                }
            }

            @Override
            public void onSwitchAccount(UToken uToken) {
            }

            @Override
            public void onLogout() {
                mHasLogin = false;
            }

            @Override
            public void onResult(int code, String msg) {
            }

            @Override
            public void onPayResult(int resultCode, String result) {

                Log.e("客户端支付回调");
                String orderId;
                String productId;
                boolean isOk = false;
                try {
                    // optString yields an empty string for a missing key and optInt yields 0, so a
                    // result lacking payResult is treated as a success.
                    JSONObject jsonObject = new JSONObject(result);
                    orderId = jsonObject.optString("orderId");
                    productId = jsonObject.optString("productId");
                    int returnCode = jsonObject.optInt("payResult");
                    isOk = (returnCode == 0);
                } catch (JSONException e) {
                    // Malformed JSON is rethrown unchecked on the SDK's callback thread.
                    throw new RuntimeException(e);
                }
                Log.e("onPayResult:" + result);
                if (isOk) {
                    // productId comes from optString and is never null here; an unknown id takes
                    // the default branch, yet the order is still consumed below.
                    switch (productId) {
                        case "testProductId":
                            Log.i("下发测试道具");
                            break;
                        case "testProductId1":
                            Log.i("下发测试道具1");
                            break;
                        case "testProductId2":
                            Log.i("下发测试道具2");
                            break;
                        default:
                            Log.i("不存在该商品");
                            break;
                    }
                    //需要游戏发放商品 ,todo 发放完回调consumeOrder
                    SDKPlatform.getInstance().consumeOrder(orderId);
                    Log.e("确定完成订单:" + orderId);
                }
            }

            @Override
            public void onRedeemResult(String code) {
            }
        });

        // initSDK above runs on every call, but the ad listener is added only on the first.
        if (mAdListenerAdded)
            return;
        mAdListenerAdded = true;
        SDKAdPlatform.getInstance().addAdListener(new IAdListener() {
            @Override
            public void onResult(int code, AdParams adParams) {
                // 1002: ad closed, 1004: video finished
                if (code == 1002) {
                    // Interstitial closes are only logged; no callback reaches script.
                    if (adParams.getType() == AdType.Inters) {
                        Log.e("插屏关闭回调");
                    }
                } else if (code == 1004) {
                    if (adParams.getType() == AdType.Video) {
                        // A finished video sends 4 to script when the reward was earned and 2
                        // otherwise; finishes of other ad types are ignored.
                        if (adParams.isReward()) {
                            Log.e("视频广告回调 true");
                            JSBridge.rewardAsyncCallback("4");
                        } else {
                            Log.e("视频广告回调 false");
                            JSBridge.rewardAsyncCallback("2");
                        }
                    }
                }
            }
        });
    }

    public void showFeedAd(String flushTime) {
        Log.d(TAG, "showFeedAd:" + flushTime);
    }

    public void hideFeedAd() {
    }

    public void hideFloatIcon(){
        SDKAdPlatform.getInstance().hideFloatIcon();
    }

    public void showFloatIcon(String sumType){
        // The icon is shown at 0.5, 0.5 only when the ad SDK reports it ready.
        if(SDKAdPlatform.getInstance().getFloatIconFlag()){
            SDKAdPlatform.getInstance().showFloatIcon(0.5d, 0.5d);
        }
    }

    public void login() {
        // The first request runs initAdSdk, whose onLoginResult answers script; later requests
        // after success answer at once with loginData.
        if(!mHasLogin) {
            initAdSdk();
        } else {
            JSBridge.loginAsyncCallback(loginData);
        }
    }

    public void init(MainActivity mainActivity) {
        // mInit becomes true here without initSDK, so lifecycle forwards start reaching
        // SDKPlatform from this point.
        mMainActivity = mainActivity;
        mInit = true;
    }

    public void pay(String data) {
        // Every purchase sends the same one-unit order at price 1 for testProductId, the id that
        // the first case of onPayResult matches.
        PayParams payParams = new PayParams();
        payParams.setPrice(1);
        payParams.setBuyNum(1);
        payParams.setProductName("首充礼包");
        payParams.setProductDesc("首充礼包");
        payParams.setProductId("testProductId");
        SDKPlatform.getInstance().pay(payParams);
    }

    public void onEvent(String label) {
        JSONObject extraData = new JSONObject();
        try {
            // Reports event type 0 with the payload {label: "default"}, for example
            // {"start":"default"}.
            extraData.put(label, "default");
            SDKPlatform.getInstance().reportEvent(0, label, extraData);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public void onEvent(String label, String values) {
        JSONObject extraData = new JSONObject();
        try {
            // For label level and values 3 the reported payload is {"level":"3"}.
            extraData.put(label, values);
            SDKPlatform.getInstance().reportEvent(0, label, extraData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void showAwakenAd() {
        // Script is told of a resume only after the first initAdSdk and while mJump is false.
        if (mFirst && !mJump) {
            Log.d(TAG, "game_awaken");
            layaair.game.browser.ConchJNI.RunJS("window.onNativeResume()");
        }
    }

    public void showBannerAd() {
        Log.d(TAG, "showBannerAd");
        SDKAdPlatform.getInstance().showBanner(0);
    }

    public void hideBannerAd() {
        SDKAdPlatform.getInstance().hideBanner();
    }

    public void showBannerAd2(String d) {
        Log.d(TAG, "showBannerAd2:" + d);
        // A non-numeric d throws NumberFormatException; the parsed value goes straight to
        // showBanner, which showBannerAd calls with 0.
        int value = Integer.parseInt(d);
        SDKAdPlatform.getInstance().showBanner(value);
    }

    public void showInterstitialVideoAd() {
        Log.d(TAG, "showInterstitialVideoAd");
        // When the ad is not ready nothing is shown and no callback reaches script.
        if(SDKAdPlatform.getInstance().getIntersFlag()){
            SDKAdPlatform.getInstance().showInters();
        }
    }

    public void showNativeAd() {
        if(SDKAdPlatform.getInstance().getNativeBigFlag()){
            SDKAdPlatform.getInstance().showNativeBig();
        }
    }

    public void hideNativeAd() {
        SDKAdPlatform.getInstance().hideNativeBig();
    }

    public void showRewardVideoAd() {
        Log.d(TAG, "showRewardVideoAd");
        // If the video is not ready, rewardAsyncCallback is never called, so script gets no reward
        // result for this request.
        if(SDKAdPlatform.getInstance().getVideoFlag()){
            SDKAdPlatform.getInstance().showVideo();
        }
    }

    public void exitGame() {
        // The exit callback is empty, so nothing runs here after the SDK's exit flow.
        SDKPlatform.getInstance().exit(() -> {
        });
    }


}
