/*
 * Decides whether a message may be logged from its level, a process-wide enabled flag and a
 * per-call silent flag, then cuts it into 1000-character chunks handed to println one by one.
 * Convenience methods fix the level and build the tag from a fixed prefix plus a trimmed name. All
 * state is static, and levels below warning stay off until enabled is set, which setLogLevel does.
 */
package unnamed;

import android.util.Log;

/**
 * Logging module of the SDK.
 * Filters logs by level and splits long messages into chunks.
 */
public class Logger {

    public static boolean enabled;
    public static final int TAG_PREFIX_LENGTH = "TAP_SDK_".length();
    public static int logLevel = Log.DEBUG;

    public static String buildTag(String name) {
        // Names over 15 characters are cut to their first 14: a 20-character name gives a
        // 22-character tag, while a 15-character name is kept whole for 23.
        if (name.length() > 23 - TAG_PREFIX_LENGTH) {
            return "TAP_SDK_" + name.substring(0, 22 - TAG_PREFIX_LENGTH);
        }
        return "TAP_SDK_" + name;
    }

    public static void setLogLevel(int level) {
        // Setting any level also turns logging on, which shouldLog needs for levels below warning.
        enabled = true;
        logLevel = level;
    }

    public static void println(int level, String tag, String message, Throwable throwable) {
    }

    /**
     * Levels 5 and above always pass, even when logging is disabled or silent is true; lower
     * levels need logging enabled, silent false and a level at least logLevel.
     */
    public static boolean shouldLog(boolean silent, int level) {
        if (level >= Log.WARN) {
            return true;
        }
        if (!isEnabled() || silent || logLevel > level) {
            return false;
        }
        return true;
    }

    public static String defaultTag() {
        return buildTag("");
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void log(boolean silent, int level, String tag, String message) {
        logChunked(silent, level, tag, message, null);
    }

    public static void logInfo(boolean silent, String tag, String message) {
        logChunked(silent, Log.INFO, buildTag(tag), message, null);
    }

    public static void logError(String tag, String message) {
        logChunked(false, Log.ERROR, buildTag(tag), message, null);
    }

    public static void logDebug(boolean silent, String message) {
        logChunked(silent, Log.DEBUG, defaultTag(), message, null);
    }

    public static void logDebugWithTag(boolean silent, String tag, String message) {
        logChunked(silent, Log.DEBUG, buildTag(tag), message, null);
    }

    public static void logWarning(String message) {
        logChunked(false, Log.WARN, defaultTag(), message, null);
    }

    public static void logWarningWithTag(String tag, String message) {
        logChunked(false, Log.WARN, buildTag(tag), message, null);
    }

    public static void logThrowable(String message, Throwable throwable) {
        logChunked(false, Log.ERROR, defaultTag(), message, throwable);
    }

    public static void logChunked(boolean silent, int level, String tag, String message, Throwable throwable) {
        if (!shouldLog(silent, level)) {
            return;
        }
        // String.valueOf turns a null message into the text null instead of failing on length.
        message = String.valueOf(message);
        int chunk = 0;
        // Runs length / 1000 + 1 times: 2500 characters give chunks [0,1000), [1000,2000) and
        // [2000,2500), while an exact multiple such as 2000, or an empty message, ends with an
        // empty chunk; each chunk goes with the same throwable.
        while (chunk <= message.length() / 1000) {
            int start = chunk * 1000;
            chunk++;
            int end = chunk * 1000;
            if (end > message.length()) {
                end = message.length();
            }
            println(level, tag, message.substring(start, end), throwable);
        }
    }
}
