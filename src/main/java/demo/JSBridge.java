/*
 * Exposes static entry points for the game script and returns results to it. Calls that touch the
 * SDK or the UI are posted to m_Handler on the main looper and then handed to the AdSdk singleton
 * or to MainActivity's splash dialog; several entries have empty bodies. Results go back through
 * rewardAsyncCallback and loginAsyncCallback, which drop empty strings and pass the data to
 * ExportJavaFunction.CallBackToJS under their own method names.
 */
package demo;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import layaair.game.browser.ExportJavaFunction;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSBridge {
    /**
     * Bound to the main looper when the class loads, so every posted runnable runs on the UI
     * thread, whatever thread the script calls from.
     */
    public static Handler m_Handler = new Handler(Looper.getMainLooper());
    /**
     * Read by showPrivacyPolicy and never assigned in this class, so it must be set elsewhere
     * before that call.
     */
    public static MainActivity mMainActivity = null;

    public static void initAdSdk() {
        // Posting returns to script at once; the SDK work happens later on the main thread.
        m_Handler.post(new Runnable() {
            public void run() {
                AdSdk.getInstance().initAdSdk();
            }
        });
    }

    public static String getProjectId() {
        // Returns the constant directly with no post, since it touches neither the UI nor the SDK.
        return Constants.APP_ID;
    }

    public static void showAwakenAd() {
    }

    public static void showBannerAd() {
        m_Handler.post(new Runnable() {
            public void run() {
                AdSdk.getInstance().showBannerAd();
            }
        });
    }

    public static void showBannerAd2(final String s) {
        m_Handler.post(new Runnable() {
            public void run() {
                AdSdk.getInstance().showBannerAd2(s);
            }
        });
    }

    public static void showInterstitialVideoAd() {
        m_Handler.post(new Runnable() {
            public void run() {
                AdSdk.getInstance().showInterstitialVideoAd();
            }
        });
    }

    public static void showSplashAd() {
    }

    public static void hideBannerAd() {
        m_Handler.post(new Runnable() {
            public void run() {
                AdSdk.getInstance().hideBannerAd();
            }
        });
    }

    public static void showRewardVideoAd() {
        m_Handler.post(new Runnable() {
            public void run() {
                AdSdk.getInstance().showRewardVideoAd();
            }
        });
    }

    public static void rewardAsyncCallback(final String value) {
        // An empty value is dropped before posting, so script receives nothing.
        if (value.isEmpty()) {
            return;
        }
        m_Handler.post(new Runnable() {
            public void run() {
                JSONObject obj = new JSONObject();
                try {
                    // The value is wrapped as JSON, so 4 becomes {"value":"4"}, unlike the raw
                    // login payload.
                    obj.put("value", value);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ExportJavaFunction.CallBackToJS(JSBridge.class, "rewardAsyncCallback", obj.toString());
            }
        });
    }

    public static void doLogin() {
        m_Handler.post(new Runnable() {
            public void run() {
                AdSdk.getInstance().login();
            }
        });
    }

    public static void loginAsyncCallback(final String data) {
        // Login payloads such as 1:70:abc are passed raw, not wrapped in JSON.
        if (data.isEmpty()) {
            return;
        }
        m_Handler.post(new Runnable() {
            public void run() {
                ExportJavaFunction.CallBackToJS(JSBridge.class, "loginAsyncCallback", data);
            }
        });
    }

    public static void showNativeAd() {
        m_Handler.post(new Runnable() {
            public void run() {
                AdSdk.getInstance().showNativeAd();
            }
        });
    }

    public static void hideNativeAd() {
        m_Handler.post(new Runnable() {
            public void run() {
                AdSdk.getInstance().hideNativeAd();
            }
        });
    }

    public static void showFeedAd() {
    }

    public static void showFeedAd(final String flushTime) {
    }

    public static void showIconAd(final String sumType) {
        m_Handler.post(new Runnable() {
            public void run() {
                AdSdk.getInstance().showFloatIcon(sumType);
            }
        });
    }

    public static void hideIconAd() {
        m_Handler.post(new Runnable() {
            public void run() {
                AdSdk.getInstance().hideFloatIcon();
            }
        });
    }

    public static void hideFeedAd() {
    }

    public static void showMoreGame() {
    }

    public static void sendRoleInfo(String roleId, String roleName, int roleLevel) {
    }

    public static void doPay() {
        m_Handler.post(new Runnable() {
            public void run() {
                // Always posts an empty data string to AdSdk.pay.
                AdSdk.getInstance().pay("");
            }
        });
    }

    public static void onUserAgreed() {
        m_Handler.post(new Runnable() {
            public void run() {
                AdSdk.getInstance().onUserAgreed();
            }
        });
    }

    public static void onUserAgreed2(final boolean hasLogin) {
        m_Handler.post(new Runnable() {
            public void run() {
                AdSdk.getInstance().onUserAgreed2(hasLogin);
            }
        });
    }

    public static void showPrivacyPolicy() {
        m_Handler.post(new Runnable() {
            public void run() {
                // Relies on mMainActivity having been assigned before this runs on the main
                // thread.
                mMainActivity.showWebViewDialog(2);
            }
        });
    }

    public static void exitGame() {
        m_Handler.post(new Runnable() {
            public void run() {
                AdSdk.getInstance().exitGame();
            }
        });
    }

    public static void onEvent(final String id, final String values) {
        m_Handler.post(new Runnable() {
            public void run() {
                // An empty values string picks the one-argument overload, so ("start","") reports
                // {"start":"default"}.
                if (values.isEmpty()) {
                    AdSdk.getInstance().onEvent(id);
                } else {
                    AdSdk.getInstance().onEvent(id, values);
                }
            }
        });
    }

    public static void hideSplash() {
        m_Handler.post(new Runnable() {
            public void run() {
                // Uses the static MainActivity.mSplashDialog, which must exist when this runnable
                // runs.
                MainActivity.mSplashDialog.dismissSplash();
            }
        });
    }

    public static void getVerifiedInfo() {
    }

    public static void bgColor(String color) {
        m_Handler.post(new Runnable() {
            public void run() {
                // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
                // IllegalArgumentException on the main thread for anything else.
                MainActivity.mSplashDialog.setBackgroundColor(Color.parseColor(color));
            }
        });
    }

    public static void setFontColor(String color) {
        m_Handler.post(new Runnable() {
            public void run() {
                MainActivity.mSplashDialog.setFontColor(Color.parseColor(color));
            }
        });
    }

    public static void loading(final double percent) {
        m_Handler.post(new Runnable() {
            public void run() {
                // The cast truncates toward zero, so 99.9 shows as 99.
                MainActivity.mSplashDialog.setPercent((int) percent);
            }
        });
    }

    public static void showTextInfo(boolean flag) {
        m_Handler.post(new Runnable() {
            public void run() {
                MainActivity.mSplashDialog.showTextInfo(flag);
            }
        });
    }

    public static void setTips(final JSONArray jsonArray) {
        m_Handler.post(new Runnable() {
            public void run() {
                try {
                    // Copies the JSON array into a String array; a failing element aborts the
                    // whole update and only prints the stack trace.
                    String[] array = new String[jsonArray.length()];
                    for (int i = 0; i < jsonArray.length(); i++) {
                        array[i] = jsonArray.getString(i);
                    }
                    MainActivity.mSplashDialog.setTips(array);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
