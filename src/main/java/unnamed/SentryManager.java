/*
 * Reports SDK messages and crashes to a Sentry endpoint and installs a process-wide uncaught
 * exception handler. The endpoint URL comes from the SDK configuration, and its key is pulled out
 * by a regex to build the auth header; when either is missing, the fixed DSN and header fields are
 * used instead. The handler posts only crashes that isTapsellCrash accepts, swallows those that
 * happen off the main thread, and hands everything else to the handler that was installed before
 * it. One shared instance is created lazily.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SentryManager {
    /**
     * Volatile so that the unsynchronized null check in getInstance sees a fully constructed
     * instance published by createInstance.
     */
    public static volatile SentryManager instance;

    public final String sentryDsn = "https://SENTRY_KEY@sentry.errors.example/api/64/store/";
    public final String sentryAuthHeader = "Sentry sentry_version=7,sentry_client=sentry-java/1.7.14-548f5,sentry_key=SENTRY_KEY";
    public SentryEventBuilder eventBuilder;

    public SentryManager() {
        eventBuilder = new SentryEventBuilder();
    }

    public static SentryManager getInstance() {
        if (instance == null) {
            createInstance();
        }
        return instance;
    }

    /**
     * Synchronized, with a second null check, so concurrent first callers create only one
     * instance.
     */
    public static synchronized void createInstance() {
        if (instance == null) {
            instance = new SentryManager();
        }
    }

    public String getSentryUrl(){
        if(SdkUtils.getSdkConfiguration()==null){
            return null;
        }
        return SdkUtils.getSdkConfiguration().getSentryURL();
    }

    public String buildAuthHeader(String sentryURL){
        if(sentryURL==null){
            return null;
        }

        // The single group captures the lowercase letters and digits between the scheme and '@';
        // the host must be three dot-separated lowercase labels followed by /api/<digits>/store/.
        // find accepts a match anywhere in the string, and any other shape gives null.
        String regexPattern = "https:\\/\\/([a-z0-9]+)@[a-z]+\\.[a-z]+\\.[a-z]+\\/api\\/\\d+\\/store\\/";
        Pattern pattern = Pattern.compile(regexPattern);
        Matcher matcher = pattern.matcher(sentryURL);

        if(matcher.find()){
            return "Sentry sentry_version=7,sentry_client=sentry-java/1.7.14-548f5,sentry_key=" + matcher.group(1);
        }else{
            return null;
        }
    }

    public void initialize(Context context) {
        installUncaughtHandler(context);
    }

    public void sendEvent(Context context, String tag, SentryLevel level) {
        // Any failure while reading the configuration, building the event or posting it is logged
        // here and not thrown to the caller.
        try {
            String sentryURL = getSentryUrl();
            String authHeader = buildAuthHeader(sentryURL);
            if (sentryURL != null && authHeader != null) {
                SentryReporter.postEvent(
                        eventBuilder.buildMessageEvent(context, tag, level),
                        sentryURL,authHeader
                );

            } else {
                SentryReporter.postEvent(
                        eventBuilder.buildMessageEvent(context, tag, level),
                        sentryDsn,sentryAuthHeader
                );
            }
        } catch (Throwable e) {
            Logger.logThrowable(e.getMessage(), e);
        }
    }

    public static boolean checkMainThread(SentryManager manager, Thread thread) {
        return manager.isMainThread(thread);
    }

    public final boolean isMainThread(Thread thread) {
        return thread.equals(Looper.getMainLooper().getThread());
    }

    public boolean isTapsellCrash(Throwable throwable) {
        // Only one level of cause is examined, and only its top frame. Every frame is printed
        // first. An empty stack trace is not a Tapsell crash.
        Throwable ex = throwable.getCause() == null ? throwable : throwable.getCause();
        StackTraceElement[] frames = ex.getStackTrace();
        for (StackTraceElement stackTraceElement : frames) {
            System.out.println(stackTraceElement.toString());
        }
        if (frames.length == 0) return false;
        String topFrame = frames[0].toString();
        return topFrame.contains("ir.tapsell.plus");
    }

    public final void installUncaughtHandler(Context context) {
        // The handler in place before this call is captured so that it still receives non-Tapsell
        // crashes and main-thread crashes.
        Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable e) {
                boolean isTapsell = isTapsellCrash(e);
                Logger.logInfo(false, "SentryManager", "Uncaught exception on thread " + thread.getName() + " - Caused by Tapsell? " + (isTapsell ? "Yes" : "No"));

                if (isTapsellCrash(e)) {
                    try {
                        String sentryURL = getSentryUrl();
                        String authHeader = buildAuthHeader(sentryURL);
                        if (sentryURL != null && authHeader != null) {
                            SentryReporter.postEvent(
                                    eventBuilder.buildExceptionEvent(context, e, SentryLevel.ERROR),
                                    sentryURL,authHeader
                            );
                        } else {
                            SentryReporter.postEvent(
                                    eventBuilder.buildExceptionEvent(context, e, SentryLevel.ERROR),
                                    sentryDsn,sentryAuthHeader
                            );
                        }
                    } catch (Throwable throwable) {
                        Logger.logThrowable(throwable.getMessage(), throwable);
                    }
                }
                // Returning here skips the previous handler, so a Tapsell crash off the main
                // thread ends only that thread instead of reaching the default crash handling.
                if (isTapsell && !checkMainThread(SentryManager.this, thread)) {
                    Logger.logInfo(false, "SentryManager", "Tapsell related crash on background thread. Application will continue");
                    return;
                }
                if (defaultHandler != null) {
                    // The previous handler is reinstalled before it is called, so later uncaught
                    // exceptions bypass this wrapper; with no previous handler, the exception goes
                    // no further than the log line and any post.
                    Thread.setDefaultUncaughtExceptionHandler(defaultHandler);
                    defaultHandler.uncaughtException(thread, e);
                }
            }
        });
    }
}
