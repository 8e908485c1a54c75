/*
 * Filters log messages by level and debug mode, builds prefixed tags, and passes messages to
 * writeLog in 1000-character chunks. The many entry points differ only in level, tag source, the
 * forced flag and whether a throwable is attached. Every path goes through logChunked, where
 * isLoggable decides. setDebugMode moves logLevel between DEBUG and ERROR, and in debug mode any
 * level below WARN is checked against logLevel.
 */
package unnamed;

import android.util.Log;

public class TapsellLogger {
    /**
     * Starts false, so before setDebugMode(true) only WARN and above pass.
     */
    public static boolean debugEnabled;
    public static int logLevel;
    /**
     * Equals the length of the TAP_SDK_ prefix that buildTag adds.
     */
    public static final int prefixLength = 8;

    static {
        // This level holds until setDebugMode is called.
        logLevel = Log.DEBUG;
    }

    public static String tagFor(Class cls) {
        return buildTag(cls.getSimpleName());
    }

    public static void writeLog(final int level, final String tag, final String message,
                                final Throwable throwable) {
    }

    /**
     * Tags longer than 15 characters are cut to 14 before the prefix. Example: AdNetworkManager,
     * 16 characters, becomes TAP_SDK_AdNetworkManag, 22 characters; a 15-character tag is kept
     * whole, giving 23.
     */
    public static String buildTag(String tag) {
        return ((tag.length() > (23 - prefixLength)) ? new StringBuilder().append("TAP_SDK_").append
                (tag.substring(0,
                        (23 - prefixLength) - 1)) : new StringBuilder().append("TAP_SDK_").append
                (tag)).toString();
    }

    /**
     * Turning debug off sets logLevel to ERROR, but isLoggable already rejects everything below
     * WARN before it checks logLevel.
     */
    public static void setDebugMode(boolean isDebugMode) {
        if (isDebugMode) {
            debugEnabled = true;
            logLevel = Log.DEBUG;
        } else {
            debugEnabled = false;
            logLevel = Log.ERROR;
        }
    }

    public static boolean isDebugMode() {
        return debugEnabled;
    }

    /**
     * WARN and above always pass. Lower levels need debug mode, and then a forced call or a level
     * at or above logLevel.
     */
    public static boolean isLoggable(boolean forced, int level) {
        if (level >= Log.WARN) return true;
        if (!isDebugMode()) return false;
        if (forced) return true;
        // Example: in debug mode with logLevel DEBUG, an unforced VERBOSE call fails this test,
        // while a forced one has already passed above.
        return logLevel <= level;
    }

    public static void log(boolean forced, int level, String tag, String message) {
        logChunked(forced, level, tag, message, null);
    }

    public static void logChunked(boolean forced, int level, String tag, String message,
                                  Throwable throwable) {
        if (!isLoggable(forced, level)) return;
        // Splits into 1000-char chunks and passes the throwable with each one. Length 2500 gives
        // 0-1000, 1000-2000 and 2000-2500. Length 2000 adds a final empty chunk. A null message
        // is logged as "null".
        message = String.valueOf(message);
        // An empty message still yields one empty chunk, since the loop runs once for i = 0.
        for (int i = 0; i <= (message.length() / 1000); i++) {
            int start = i * 1000;
            int end = (i + 1) * 1000;
            end = (end > message.length()) ? message.length() : end;
            String chunk = message.substring(start, end);
            writeLog(level, tag, chunk, throwable);
        }
    }

    public static String defaultTag() {
        return buildTag("");
    }

    public static void logDebugForTag(boolean forced, String tag, String message) {
        log(forced, Log.DEBUG, buildTag(tag), message);
    }

    public static void logErrorDefaultTag(String message) {
        log(false, Log.ERROR, defaultTag(), message);
    }

    public static void logExceptionDefaultTag(String message, Throwable throwable) {
        logChunked(false, Log.ERROR, defaultTag(), message, throwable);
    }

    public static void logDebugDefaultTag(boolean forced, String message) {
        log(forced, Log.DEBUG, defaultTag(), message);
    }

    /**
     * Forced, so it passes whenever debug mode is on, whatever logLevel holds.
     */
    public static void logDebug(String message) {
        log(true, Log.DEBUG, defaultTag(), message);
    }

    public static void logWarningDefaultTag(String message) {
        log(false, Log.WARN, defaultTag(), message);
    }

    public static void logErrorForTag(String tag, String message) {
        log(false, Log.ERROR, buildTag(tag), message);
    }

    public static void logWarningForTag(String tag, String message) {
        log(false, Log.WARN, buildTag(tag), message);
    }

    public static void logVerboseForTag(boolean forced, String tag, String message) {
        log(forced, Log.VERBOSE, buildTag(tag), message);
    }

    /**
     * This and the other WARN and ERROR helpers pass isLoggable even with debug mode off.
     */
    public static void logWarningWithThrowable(String tag, String message, Throwable throwable) {
        logChunked(false, Log.WARN, buildTag(tag), message, throwable);
    }

    public static void logErrorWithThrowable(String tag, String message, Throwable throwable) {
        logChunked(false, Log.ERROR, buildTag(tag), message, throwable);
    }

    public static void logInfoDefault(boolean forced, String message) {
        logChunked(forced, Log.INFO, defaultTag(), message, null);
    }

    public static void logInfoTagged(boolean forced, String tag, String message) {
        logChunked(forced, Log.INFO, buildTag(tag), message, null);
    }

    public static void logForcedInfo(String message) {
        log(true, Log.INFO, defaultTag(), message);
    }

    /**
     * The tag is the class's simple name, shortened by buildTag like any other tag.
     */
    public static void logErrorForClass(Class cls, String message, Throwable throwable) {
        logChunked(false, Log.ERROR, tagFor(cls), message, throwable);
    }
}
