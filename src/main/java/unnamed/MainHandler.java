/*
 * Runs a task on the main thread's looper, at once or after a delay, through a new Handler on each
 * call.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class MainHandler {

    public static void post(Runnable runnable) {
        postDelayed(runnable, 0);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }
}
