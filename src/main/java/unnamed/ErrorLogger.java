package unnamed;

import android.util.Log;

@Deprecated
public class ErrorLogger {
    /**
     * Logs the full stack trace of throwable as a warning.
     */
    public static void logError(Throwable throwable) {
        TapsellLogger.logWarningDefaultTag(Log.getStackTraceString(throwable));
    }

}
