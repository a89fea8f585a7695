/*
 * Shows a full-screen dialog that the back key cannot close, with a tip line over a percent line
 * at the bottom centre. Setters change the colours, the percent and the visibility. setTips starts
 * a main-looper loop that shows one tip every three seconds and then wraps around. dismissSplash
 * stops that loop before dismissing. All methods touch views, so they belong on the main thread.
 */
package demo;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Covers the game while it loads, until the scripts hide it: a background, a tip line and the loading percent.
 */
public class SplashDialog extends Dialog {
    /**
     * Gap between tips; the test scriptsDriveSplash advances the looper by exactly three seconds
     * to see the second tip.
     */
    private static final long TIP_MILLIS = 3000;
    /**
     * Delayed tips run on the main looper.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final LinearLayout mLayout;
    final TextView mTipView;
    final TextView mPercentView;
    /**
     * Empty until setTips, which runs mNextTip only for a non-empty array, because the modulo on
     * an empty array would divide by zero.
     */
    private String[] mTips = new String[0];
    /**
     * Only grows; the modulo turns it into an index.
     */
    private int mTipIndex;

    private final Runnable mNextTip = new Runnable() {
        public void run() {
            // With tips a and b, the counter values 0, 1 and 2 show a, b and then a again; the
            // post-increment moves to the next tip.
            mTipView.setText(mTips[mTipIndex++ % mTips.length]);
            // Reposts itself, so the loop runs until removeCallbacks in setTips or dismissSplash.
            mHandler.postDelayed(this, TIP_MILLIS);
        }
    };

    public SplashDialog(Context context) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        setCancelable(false);
        mLayout = new LinearLayout(context);
        mLayout.setOrientation(LinearLayout.VERTICAL);
        // The text sits at the bottom centre over the background colour.
        mLayout.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        mTipView = new TextView(context);
        mPercentView = new TextView(context);
        mLayout.addView(mTipView);
        mLayout.addView(mPercentView);
        setContentView(mLayout);
    }

    public void setBackgroundColor(int color) {
        mLayout.setBackgroundColor(color);
    }

    public void setFontColor(int color) {
        mTipView.setTextColor(color);
        mPercentView.setTextColor(color);
    }

    public void setPercent(int percent) {
        // No range check: 140 shows 140%.
        mPercentView.setText(percent + "%");
    }

    public void showTextInfo(boolean show) {
        // GONE rather than INVISIBLE, so the hidden lines take no space.
        mTipView.setVisibility(show ? View.VISIBLE : View.GONE);
        mPercentView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setTips(String[] tips) {
        // Removing the pending tip first stops a second call from leaving two loops running.
        mHandler.removeCallbacks(mNextTip);
        mTips = tips;
        mTipIndex = 0;
        // An empty array only stops the loop and leaves the last tip shown; a null array throws at
        // tips.length.
        if (tips.length > 0) {
            // The first tip shows at once, on the caller's thread, and the next one three seconds
            // later.
            mNextTip.run();
        }
    }

    public void dismissSplash() {
        // Without this the loop would keep posting after dismissal and keep a reference to the
        // dialog.
        mHandler.removeCallbacks(mNextTip);
        dismiss();
    }
}
