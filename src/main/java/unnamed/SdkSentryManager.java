/*
 * Reports SDK crashes and messages to a Sentry store endpoint through SentryReporter, using events
 * built by a SentryEventBuilder. The single instance keeps a built-in endpoint and auth header as
 * a fallback. Each send first tries the URL from the SDK configuration, with a key parsed out of
 * it. initialize installs a default uncaught exception handler that reports only exceptions whose
 * top frame is in ir.tapsell.sdk, then decides whether to pass them on to the handler that was
 * there before.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SdkSentryManager {


    /**
     * Fallback header, used with dsn whenever the configured URL, or the key parsed from it, is
     * missing.
     */
    private final String authHeader;

    private final String dsn;

    private SentryEventBuilder eventFactory;


    private SdkSentryManager() {
        dsn = "https://SENTRY_PUBLIC_KEY@sentry.crashreports.example/api/63/store/";
        authHeader = "Sentry " + "sentry_version=7," + "sentry_client=" + "sentry-java" + "/" + "1.7.14-548f5" + "," + "sentry_key=SENTRY_PUBLIC_KEY";
        eventFactory = new SentryEventBuilder();
    }

    /**
     * Volatile so that the double-checked creation in getInstance and initInstance publishes a
     * fully built instance to other threads.
     */
    private static volatile SdkSentryManager instance;

    public static SdkSentryManager getInstance() {
        if (instance == null) {
            initInstance();
        }
        return instance;
    }

    private static synchronized void initInstance() {
        if (instance == null) {
            instance = new SdkSentryManager();
        }
    }


    private String getSentryUrl() {
        if (SdkUtils.getSdkConfiguration() != null) {
            return SdkUtils.getSdkConfiguration().getSentryURL();
        }
        return null;
    }

    /**
     * Pulls the key from a URL made of https, a run of lowercase letters or digits, '@', a
     * three-part lowercase host, then /api/<digits>/store/. For a key abc123 the header ends in
     * sentry_key=abc123. A null URL, or one that does not match, returns null.
     */
    private String buildAuthHeader(String sentryUrl) {

        if (sentryUrl != null) {
            final String sentryKeyPattern = "https:\\/\\/([a-z0-9]+)@[a-z]+\\.[a-z]+\\.[a-z]+\\/api\\/\\d+\\/store\\/";
            Pattern sentryPattern = Pattern.compile(sentryKeyPattern);
            Matcher sentryUrlMatcher = sentryPattern.matcher(sentryUrl);
            if (sentryUrlMatcher.find()) {

                return "Sentry " +
                        "sentry_version=7," +
                        "sentry_client=" +
                        "sentry-java" +
                        "/" +
                        "1.7.14-548f5" +
                        "," +
                        "sentry_key=" + sentryUrlMatcher.group(1);
            }
        }
        return null;

    }



    public void initialize(Context context) {
        installUncaughtHandler(context);
    }

    /**
     * Any failure while building or posting the event is logged and swallowed, so callers never
     * see an exception from here.
     */
    public void sendEvent(final Context context, final String message, final SentryLevel level) {

        try {
            String sentryUrl = getSentryUrl();
            String authHeader = buildAuthHeader(sentryUrl);
            if (sentryUrl != null && (authHeader) != null) {

                SentryReporter.postEvent(eventFactory.buildMessageEvent(context, message, level), sentryUrl, authHeader);

            } else {

                SentryReporter.postEvent(eventFactory.buildMessageEvent(context, message, level), dsn, this.authHeader);
            }
        } catch (Throwable t) {
            TapsellLogger.logExceptionDefaultTag(t.getMessage(), t);
        }
    }


    /**
     * Checks if the provide thread is the main thread
     *
     * @param thread to check
     * @return <b>true</b> if it is the main thread; otherwise, <b>false</b>
     */
    private boolean isMainThread(Thread thread) {
        return thread.equals(Looper.getMainLooper().getThread());
    }


    /**
     * Replaces the default uncaught exception handler with one that reports SDK crashes to Sentry
     *
     * @param context context used to build the crash events
     */
    private void installUncaughtHandler(final Context context) {

        final Thread.UncaughtExceptionHandler exceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        // The handler captured above is kept so that the new one can hand exceptions back to it.
        Thread.setDefaultUncaughtExceptionHandler(
                new Thread.UncaughtExceptionHandler() {
                    @Override
                    public void uncaughtException(Thread thread, Throwable throwable) {
                        final boolean isTapsellCrash = isTapsellCrash(throwable);
                        TapsellLogger.logInfoTagged(false, "SentryManager", "Uncaught exception on thread " + thread.getName() + " - Caused by Tapsell? " + (isTapsellCrash ? "Yes" : "No"));
                        if (isTapsellCrash) {
                            try {
                                String sentryUrl = getSentryUrl();
                                String authHeader = buildAuthHeader(sentryUrl);
                                if (sentryUrl != null && (authHeader) != null) {
                                    SentryReporter.postEvent(eventFactory.buildExceptionEvent(context, throwable, SentryLevel.ERROR), sentryUrl, authHeader);
                                } else {
                                    SentryReporter.postEvent(eventFactory.buildExceptionEvent(context, throwable, SentryLevel.ERROR), dsn, SdkSentryManager.this.authHeader);
                                }
                            } catch (Throwable t) {
                                TapsellLogger.logExceptionDefaultTag(t.getMessage(), t);
                            }
                        }

                        // Non-SDK crashes, and any crash on the main thread, go back to the
                        // previous handler, which is first restored as the default. An SDK crash
                        // on a background thread stops here, so only that thread ends and the app
                        // keeps running.
                        if (!isTapsellCrash || isMainThread(thread)) {
                            if (exceptionHandler != null) {
                                Thread.setDefaultUncaughtExceptionHandler(exceptionHandler);
                                exceptionHandler.uncaughtException(thread, throwable);
                            }
                        } else {
                            TapsellLogger.logInfoTagged(false, "SentryManager", "Tapsell related crash on background thread. Application will continue");
                        }
                    }
                }
        );
    }

    /**
     * Looks one level down: when the throwable has a cause, only the cause's frames are checked.
     * The result is true only if the first frame's text contains ir.tapsell.sdk. So an SDK
     * exception wrapped in one thrown from app code counts, while an exception with an empty stack
     * trace does not.
     */
    public boolean isTapsellCrash(Throwable throwable) {
        final Throwable root = throwable.getCause() != null ? throwable.getCause() : throwable;
        final StackTraceElement[] stackTraces = root.getStackTrace();
        for (StackTraceElement e : stackTraces) {
            System.out.println(e.toString());
        }
        return stackTraces.length > 0 && stackTraces[0].toString().contains("ir.tapsell.sdk");
    }
}
