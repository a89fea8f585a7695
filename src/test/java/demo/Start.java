/*
 * Builds and resumes MainActivity, then, for each call, prints it, runs it and drains the main
 * looper, so posted work finishes before the next call. A call runs every public JSBridge method
 * that has that name and as many parameters as there are words after the name. Each word is
 * converted to its parameter's type, and any result other than null is printed.
 */
package demo;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;

/**
 * Starts the app as Android does, then plays the game scripts' part: it calls the JSBridge methods given in
 * -Dcalls ("name arg arg; name ..."; "" is an empty string; "back" presses the back key).
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void run() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Without -Dcalls, the single empty call matches no method, so the run only starts the
        // app.
        for (String call : System.getProperty("calls", "").split(";")) {
            // Words are split on runs of spaces after trimming, so "loading  40" gives loading and
            // 40.
            String[] words = call.trim().split(" +");
            System.out.println("> " + call.trim());
            if (words[0].equals("back")) {
                activity.onBackPressed();
            }
            for (Method method : JSBridge.class.getMethods()) {
                // Overloads are told apart only by parameter count; a name that matches nothing is
                // skipped without a message.
                if (method.getName().equals(words[0]) && method.getParameterCount() == words.length - 1) {
                    Object[] args = new Object[words.length - 1];
                    for (int i = 0; i < args.length; i++) {
                        args[i] = convert(method.getParameterTypes()[i], words[i + 1]);
                    }
                    // The receiver is null, so only static methods work; an instance method would
                    // throw a NullPointerException.
                    Object result = method.invoke(null, args);
                    if (result != null) {
                        System.out.println("= " + result);
                    }
                }
            }
            shadowOf(getMainLooper()).idle();
        }
    }

    private static Object convert(Class<?> type, String word) throws Exception {
        // The two characters "" stand for an empty string, because an empty word cannot be written
        // in the space-separated list.
        String text = word.equals("\"\"") ? "" : word;
        // A bad number throws NumberFormatException and ends the run; a boolean is true only for
        // "true" in any letter case.
        if (type == int.class) {
            return Integer.parseInt(text);
        } else if (type == double.class) {
            return Double.parseDouble(text);
        } else if (type == boolean.class) {
            return Boolean.parseBoolean(text);
        } else if (type == JSONArray.class) {
            return new JSONArray(text);
        }
        // Any other type, such as String, gets the text unchanged.
        return text;
    }
}
