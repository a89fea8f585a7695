/*
 * The game's single activity. On create it registers itself with JSBridge, initialises AdSdk with
 * itself and shows the splash, which stays up until the scripts hide it. Every lifecycle callback
 * and activity result is passed to AdSdk after the superclass call, and resume also asks AdSdk for
 * its awaken ad. showWebViewDialog opens the agreement or policy page in a plain dialog.
 */
package demo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

public class MainActivity extends Activity {
    /**
     * Static, so code without a reference to the activity, such as the tests, reaches the current
     * splash; each onCreate replaces it.
     */
    public static SplashDialog mSplashDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JSBridge.mMainActivity = this;
        AdSdk.getInstance().init(this);
        mSplashDialog = new SplashDialog(this);
        mSplashDialog.show();
    }

    @Override
    protected void onStart() {
        super.onStart();
        AdSdk.getInstance().onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdSdk.getInstance().onResume();
        AdSdk.getInstance().showAwakenAd();
    }

    @Override
    protected void onPause() {
        super.onPause();
        AdSdk.getInstance().onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        AdSdk.getInstance().onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        AdSdk.getInstance().onRestart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AdSdk.getInstance().onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AdSdk.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    // the scripts decide whether the game ends
    @Override
    public void onBackPressed() {
        // There is no super call, so the key never finishes the activity by itself; what happens
        // is left to AdSdk.onBackPressed, which is static unlike the other AdSdk calls here.
        AdSdk.onBackPressed();
    }

    /**
     * @param type 1: user agreement, 2: privacy policy
     */
    public void showWebViewDialog(int type) {
        WebView webView = new WebView(this);
        // Any type other than 1, including 0 or an unknown value, loads the privacy policy page.
        webView.loadUrl(type == 1 ? Constants.USER_AGREEMENT_URL : Constants.PRIVACY_POLICY_URL);
        // The dialog is not stored and keeps Dialog's default cancelable setting, so the back key
        // closes it.
        Dialog dialog = new Dialog(this);
        dialog.setContentView(webView);
        dialog.show();
    }
}
