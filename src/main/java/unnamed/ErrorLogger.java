package unnamed;

import android.util.Log;

@Deprecated
public class ErrorLogger {
    /**
     * Logs the full stack trace of hint as a warning.
     */
    public static void logError(Throwable hint) {
        TapsellLogger.logWarningDefaultTag(Log.getStackTraceString(hint));
    }

}
