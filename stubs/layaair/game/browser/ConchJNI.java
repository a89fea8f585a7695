// Stand-in for the LayaAir engine (not to be had here): it runs no script, it logs what reaches the scripts.
package layaair.game.browser;

import android.util.Log;

public class ConchJNI {
    public static void RunJS(String script) {
        Log.i("ConchJNI", "RunJS: " + script);
    }
}
