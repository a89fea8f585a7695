// Stand-in for the LayaAir engine (not to be had here): it runs no script, it logs what reaches the scripts.
package layaair.game.browser;

import android.util.Log;

public class ExportJavaFunction {
    public static void CallBackToJS(Class<?> cls, String method, Object value) {
        Log.i("ExportJavaFunction", "CallBackToJS: " + cls.getSimpleName() + "." + method + " " + value);
    }
}
