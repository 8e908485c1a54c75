package unnamed;

/**
 * Logging module of the SDK.
 * Filters logs by level and splits long messages into chunks.
 */
public class Logger {

    public static boolean enabled;
    /**
     * Prefix length is computed from the literal, so the tag prefix and this constant must change
     * together.
     */
    public static final int TAG_PREFIX_LENGTH = "TAP_SDK_".length();
    public static int logLevel = 3;

    /**
     * Tags are capped by the 23 character limit; longer names are cut to 22 minus the prefix,
     * giving a 22 character tag, for example a 30 character name keeps 14 characters.
     */
    public static String buildTag(String str) {
        if (str.length() > 23 - TAG_PREFIX_LENGTH) {
            return "TAP_SDK_" + str.substring(0, 22 - TAG_PREFIX_LENGTH);
        }
        return "TAP_SDK_" + str;
    }

    /**
     * Setting any level also turns logging on.
     */
    public static void setLogLevel(int i) {
        enabled = true;
        logLevel = i;
    }

    public static void println(int i, String buildTag, String str, Throwable th) {
    }

    /**
     * Levels 5 and above always pass, even when logging is disabled or z is true; lower levels
     * need logging enabled, z false and a level at least logLevel.
     */
    public static boolean shouldLog(boolean z, int i) {
        if (i >= 5) {
            return true;
        }
        if (!isEnabled() || z || logLevel > i) {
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

    public static void log(boolean z, int i, String buildTag, String str) {
        logChunked(z, i, buildTag, str, null);
    }

    public static void logInfo(boolean z, String str, String str2) {
        logChunked(z, 4, buildTag(str), str2, null);
    }

    public static void logError(String str, String str2) {
        logChunked(false, 6, buildTag(str), str2, null);
    }

    public static void logDebug(boolean z, String str) {
        logChunked(z, 3, defaultTag(), str, null);
    }

    public static void logDebugWithTag(boolean z, String str, String str2) {
        logChunked(z, 3, buildTag(str), str2, null);
    }

    public static void logWarning(String str) {
        logChunked(false, 5, defaultTag(), str, null);
    }

    public static void logWarningWithTag(String str, String str2) {
        logChunked(false, 5, buildTag(str), str2, null);
    }

    public static void logThrowable(String str, Throwable th) {
        logChunked(false, 6, defaultTag(), str, th);
    }

    /**
     * Messages are printed in 1000 character slices; a 2500 character message gives slices
     * 0..1000, 1000..2000, 2000..2500.
     */
    public static void logChunked(boolean z, int i, String str, String str2, Throwable th) {
        if (!shouldLog(z, i)) {
            return;
        }
        str2 = String.valueOf(str2);
        int i2 = 0;
        // The loop runs length / 1000 + 1 times, so an empty message or one whose length is an
        // exact multiple of 1000 prints one empty last slice.
        while (i2 <= str2.length() / 1000) {
            int i3 = i2 * 1000;
            i2++;
            int i4 = i2 * 1000;
            if (i4 > str2.length()) {
                i4 = str2.length();
            }
            println(i, str, str2.substring(i3, i4), th);
        }
    }
}
