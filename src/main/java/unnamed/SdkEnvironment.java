package unnamed;

import android.content.Context;

/**
 * Keeps the stack trace of the SDK start, which the Tapsell network is initialized with.
 */
public class SdkEnvironment {
    /**
     * The context is unused. Only the calling thread's stack is recorded.
     */
    public static void init(Context context) {
        StackTraceRecorder.getInstance().recordStackTrace(Thread.currentThread().getStackTrace());
    }
}
