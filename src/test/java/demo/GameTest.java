/*
 * Robolectric tests that drive the app through JSBridge's static methods, as the game scripts
 * would, and check the outcome through views or through log lines kept by ShadowLog. setUp resets
 * AdSdk's static flags and the SDKPlatform and SDKAdPlatform singletons, then builds a fresh,
 * resumed MainActivity. Each test therefore starts logged out, with no leftover ad listeners.
 * Bridge calls are followed by idle() before anything is checked, and login() stands for the user
 * accepting the agreement.
 */
package demo;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.lt.sdk.base.model.AdParams;
import com.lt.sdk.base.model.AdType;
import com.lt.sdk.base.pub.SDKAdPlatform;
import com.lt.sdk.base.pub.SDKPlatform;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
    /**
     * Log tags that count and logged search; CALLBACK is the tag under which callbacks to the
     * scripts show up.
     */
    private static final String SDK = "LTSDK-SDKPlatform";
    private static final String AD = "LTSDK-SDKAdPlatform";
    private static final String SDK_LOG = "LTSDK";
    private static final String CALLBACK = "ExportJavaFunction";
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        // Static state outlives each test in the same JVM, so it is reset here; otherwise a login
        // from an earlier test would change what later tests see.
        AdSdk.mHasLogin = false;
        AdSdk.mAdListenerAdded = false;
        AdSdk.mFirst = false;
        AdSdk.loginData = "";
        // sInstance is private, so it is cleared by reflection; the next getInstance builds a new
        // object with no listeners and no activity.
        for (Class<?> sdkClass : new Class<?>[] {SDKPlatform.class, SDKAdPlatform.class}) {
            Field instance = sdkClass.getDeclaredField("sInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // setup() runs create, start and resume, so onCreate has shown the splash and handed the
        // activity to AdSdk before every test.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    private static void idle() {
        // Runs everything already posted to the main looper, but not delayed tasks whose time has
        // not come; those need idleFor.
        shadowOf(getMainLooper()).idle();
    }

    /**
     * ShadowLog keeps every line from the whole test, so counts include earlier steps of the same
     * test.
     */
    private static long count(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().filter(item -> item.msg.contains(text)).count();
    }

    private static boolean logged(String tag, String text) {
        return count(tag, text) > 0;
    }

    private static boolean toScripts(String text) {
        // Scripts are reached either through a callback or through RunJS, so a match under either
        // tag counts.
        return logged(CALLBACK, text) || logged("ConchJNI", text);
    }

    private static void login() {
        // Accepting the agreement is the path that inits the SDK and logs in.
        JSBridge.onUserAgreed();
        idle();
    }

    @Test
    public void startShowsSplash() {
        // Robolectric builds the application class the app declares, which must be GameApp.
        assertTrue(RuntimeEnvironment.getApplication() instanceof GameApp);
        assertEquals(activity, JSBridge.mMainActivity);
        assertEquals(activity, AdSdk.mMainActivity);
        assertTrue(MainActivity.mSplashDialog.isShowing());
    }

    @Test
    public void scriptsDriveSplash() throws Exception {
        SplashDialog splash = MainActivity.mSplashDialog;
        JSBridge.loading(40);
        JSBridge.bgColor("#203040");
        JSBridge.setFontColor("#ffffff");
        JSBridge.setTips(new JSONArray("[\"a\",\"b\"]"));
        // Nothing is checked before idle, because the bridge calls may post their work to the main
        // thread.
        idle();
        assertEquals("40%", splash.mPercentView.getText().toString());
        assertEquals("a", splash.mTipView.getText().toString());
        assertEquals(Color.WHITE, splash.mPercentView.getCurrentTextColor());
        assertEquals(Color.WHITE, splash.mTipView.getCurrentTextColor());
        View background = (View) splash.mTipView.getParent();
        assertEquals(Color.parseColor("#203040"), ((ColorDrawable) background.getBackground()).getColor());
        // Three seconds is exactly TIP_MILLIS, enough for the second tip to come up.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("b", splash.mTipView.getText().toString());
        JSBridge.showTextInfo(false);
        idle();
        assertEquals(View.GONE, splash.mTipView.getVisibility());
        assertEquals(View.GONE, splash.mPercentView.getVisibility());
        JSBridge.showTextInfo(true);
        idle();
        assertEquals(View.VISIBLE, splash.mPercentView.getVisibility());
        JSBridge.hideSplash();
        idle();
        assertFalse(splash.isShowing());
    }

    @Test
    public void userAgreedInitsAndLogsIn() {
        login();
        // The scripts must get a login callback carrying code 70, the code SDKPlatformListener
        // treats as login success.
        assertTrue(toScripts("loginAsyncCallback 1:70:"));
        // SDKPlatformListener sets up the privacy float after code 70.
        assertTrue(logged("LTSDK-PrivacyFloat", "initPrivacyFloat"));
    }

    @Test
    public void doLoginLogsInOnceThenResendsLoginData() {
        // doLogin is called without the agreement step and must still init and log in.
        JSBridge.doLogin();
        idle();
        assertTrue(toScripts("loginAsyncCallback 1:70:"));
        JSBridge.onUserAgreed2(true);
        idle();
        // The same stored data arrives twice, once from the login and once resent by
        // onUserAgreed2, while initSDK is logged only once.
        assertEquals(2, count(CALLBACK, "loginAsyncCallback " + AdSdk.loginData));
        assertEquals(1, count(SDK, "initSDK"));
    }

    @Test
    public void loginFailureTellsScripts() {
        login();
        // Any code other than 70 must reach the scripts as a failure: code 50 gives -1:50:fail.
        SDKPlatform.getInstance().onLoginResult(50, null);
        idle();
        assertTrue(toScripts("loginAsyncCallback -1:50:fail"));
    }

    @Test
    public void sdkLogsInAfterInitCodes10And20Only() {
        login();
        // login() already logged in once on init code 10; code 20 adds a second login and code 30
        // adds none, so two login lines are expected.
        SDKPlatform.getInstance().onInitResult(20, "");
        SDKPlatform.getInstance().onInitResult(30, "");
        assertEquals(2, count("LTSDK-PluginManager", "login"));
    }

    @Test
    public void bannerAtPosition() {
        // Banners need no login. showBannerAd without an argument must use position 0, and
        // showBannerAd2 turns "2" into 2.
        JSBridge.showBannerAd();
        JSBridge.showBannerAd2("2");
        JSBridge.hideBannerAd();
        idle();
        assertTrue(logged(AD, "showBanner:0"));
        assertTrue(logged(AD, "showBanner:2"));
        assertTrue(logged(AD, "hideBanner"));
    }

    @Test
    public void adsWaitUntilReady() {
        // With no login the SDK has no activity, so every ready flag is false and no line
        // containing show may appear.
        JSBridge.showInterstitialVideoAd();
        JSBridge.showRewardVideoAd();
        JSBridge.showNativeAd();
        JSBridge.showIconAd("1");
        idle();
        assertEquals(0, count(AD, "show"));
    }

    @Test
    public void interstitialCloseIsLogged() {
        login();
        // showInters reports code 1002, which must log the interstitial close message.
        JSBridge.showInterstitialVideoAd();
        idle();
        assertTrue(logged(SDK_LOG, "插屏关闭回调"));
    }

    @Test
    public void rewardVideoRewardsScripts() {
        login();
        // Logging in twice must not add a second ad listener; a single reward callback shows that
        // mAdListenerAdded guards it.
        login();
        JSBridge.showRewardVideoAd();
        idle();
        assertEquals(1, count(CALLBACK, "rewardAsyncCallback {\"value\":\"4\"}"));
    }

    @Test
    public void unrewardedVideoAndEmptyValue() {
        login();
        // A video result without reward must send value 2, and an empty value from the scripts
        // must send nothing, so exactly one callback line appears.
        SDKAdPlatform.getInstance().onResult(1004, new AdParams(AdType.Video, false));
        JSBridge.rewardAsyncCallback("");
        idle();
        assertTrue(toScripts("rewardAsyncCallback {\"value\":\"2\"}"));
        assertEquals(1, count(CALLBACK, "rewardAsyncCallback"));
    }

    @Test
    public void nativeAd() {
        login();
        JSBridge.showNativeAd();
        JSBridge.hideNativeAd();
        idle();
        assertTrue(logged(AD, "showNativeBig"));
        assertTrue(logged(AD, "hideNativeBig"));
    }

    @Test
    public void floatIconAtCentre() {
        login();
        // Icon position 1 must place the float icon at 0.5, 0.5.
        JSBridge.showIconAd("1");
        JSBridge.hideIconAd();
        idle();
        assertTrue(logged(AD, "showFloatIcon:0.5,0.5"));
        assertTrue(logged(AD, "hideFloatIcon"));
    }

    @Test
    public void eventsReportValueOrDefault() {
        // An empty value must be reported as default and any other value as given, always with
        // type 0 and keyed by the event id.
        JSBridge.onEvent("level_1", "");
        JSBridge.onEvent("level_2", "5");
        idle();
        assertTrue(logged(SDK, "reportEvent:0 level_1 {\"level_1\":\"default\"}"));
        assertTrue(logged(SDK, "reportEvent:0 level_2 {\"level_2\":\"5\"}"));
    }

    @Test
    public void unpaidGrantsNothing() {
        login();
        // Every pay here answers with payResult 1, so no item may be granted and the order is not
        // consumed.
        JSBridge.doPay();
        idle();
        assertTrue(logged(SDK, "pay:testProductId"));
        assertTrue(logged(SDK_LOG, "\"payResult\":1"));
        assertFalse(logged(SDK_LOG, "下发测试道具"));
        assertFalse(logged(SDK, "consumeOrder"));
    }

    @Test
    public void paidGrantsByProductAndConsumes() {
        login();
        // payResult 0 for testProductId2 must grant the second test item and consume order o1.
        SDKPlatform.getInstance().onPayResult(0, "{\"orderId\":\"o1\",\"productId\":\"testProductId2\",\"payResult\":0}");
        assertTrue(logged(SDK_LOG, "下发测试道具2"));
        assertTrue(logged(SDK, "consumeOrder:o1"));
    }

    @Test
    public void privacyPolicyOpensPage() {
        JSBridge.showPrivacyPolicy();
        idle();
        // The WebView is the first child of the latest dialog's content view.
        ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        assertEquals(Constants.PRIVACY_POLICY_URL, shadowOf((WebView) content.getChildAt(0)).getLastLoadedUrl());
    }

    @Test
    public void exitFinishesActivity() {
        login();
        JSBridge.exitGame();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void lifecycleReachesSdk() {
        // setup already ran start and resume; pause, stop, restart and destroy follow, and
        // onActivityResult is then called directly.
        controller.pause().stop().restart().destroy();
        activity.onActivityResult(1, 2, null);
        for (String call : new String[] {"onStart", "onResume", "onPause", "onStop", "onRestart", "onDestroy", "onActivityResult:1 2"}) {
            assertTrue(call, logged(SDK, call));
        }
    }

    @Test
    public void lifecycleBeforeInitReachesNothing() {
        // With mInit false, the activity's lifecycle calls must not reach the SDK.
        AdSdk.mInit = false;
        controller.pause();
        assertFalse(logged(SDK, "onPause"));
    }

    @Test
    public void backKeyGoesToScripts() {
        activity.onBackPressed();
        // The key reaches the scripts as window.onBackPressed(), and the activity stays open.
        assertTrue(toScripts("window.onBackPressed()"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void resumeAfterInitTellsScripts() {
        // Before login a resume must not notify the scripts; after login it must.
        controller.pause().resume();
        assertFalse(toScripts("window.onNativeResume()"));
        login();
        controller.pause().resume();
        assertTrue(toScripts("window.onNativeResume()"));
    }

    @Test
    public void projectIdAndGameSwitch() {
        assertEquals(Constants.APP_ID, JSBridge.getProjectId());
        // send2js must pass the switch text to window.onGetGameSwitch inside backquotes.
        AdSdk.send2js("on");
        assertTrue(toScripts("window.onGetGameSwitch(`on`)"));
    }
}
