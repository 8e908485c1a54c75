/*
 * Builds report events in two forms: a plain message, or an exception chain walked from the
 * throwable through each getCause. The chain gives one entry per throwable, each with its stack
 * frames. Both forms go through base, which stamps a random id and a UTC timestamp. base also
 * attaches device, OS and app/SDK tag contexts read from Build and the given context.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

/**
 * Fills a SentryEvent from a message or a throwable with the device, OS and SDK contexts.
 */
public class SentryEventBuilder {

    public SentryEvent buildMessageEvent(Context context, String message, SentryLevel level) {
        return base(context, level).setMessage(new Message(message)).build();
    }

    public SentryEvent buildExceptionEvent(Context context, Throwable throwable, SentryLevel level) {
        List<NativeValue> values = new ArrayList<>();
        // Walks the cause chain until getCause returns null, outermost throwable first. For
        // example, an IOException wrapped in a RuntimeException gives two entries, with the
        // RuntimeException first.
        for (Throwable t = throwable; t != null; t = t.getCause()) {
            List<StackFrame> frames = new ArrayList<>();
            for (StackTraceElement e : t.getStackTrace()) {
                frames.add(new StackFrame(e));
            }
            // getPackage can return null, for example for a class in the default package, and the
            // module is then null.
            Package p = t.getClass().getPackage();
            values.add(new NativeValue(t.getClass().getSimpleName(), t.getMessage(), p == null ? null : p.getName(),
                    new ThreadState.Builder().setFrames(frames).build()));
        }
        return base(context, level).setException(new NativeValues.Builder().setValues(values).build()).build();
    }

    private SentryEvent.Builder base(Context context, SentryLevel level) {
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe. The
        // pattern has no zone suffix, so UTC is set explicitly to make the time unambiguous.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        DeviceContext device = new DeviceContext.DeviceInfoBuilder()
                .setName(Build.DEVICE).setModel(Build.MODEL).setModelId(Build.ID)
                .setManufacturer(Build.MANUFACTURER).setBrand(Build.BRAND)
                .setScreenDensity(context.getResources().getDisplayMetrics().density)
                .setScreenDpi(context.getResources().getDisplayMetrics().densityDpi)
                .setTimezone(TimeZone.getDefault().getID()).build();
        DeviceInfo os = new DeviceInfo.DeviceInfoBuilder().setName("Android")
                .setVersion(Build.VERSION.RELEASE).setBuild(Build.DISPLAY)
                .setKernelVersion(System.getProperty("os.version")).build();
        SdkConfig tags = new SdkConfig.Builder().setAppId(context.getPackageName())
                .setAppTarget(context.getApplicationInfo().targetSdkVersion).setBrand(Build.BRAND)
                .setSdkPlatform("android").setSdkVersion("2.1.7").build();
        // The random UUID with its hyphens removed gives a 32-character hex event id.
        return new SentryEvent.Builder()
                .setEventId(UUID.randomUUID().toString().replace("-", ""))
                .setTimestamp(format.format(new Date()))
                .setPlatform("java")
                .setLevel(level.name().toLowerCase(Locale.US))
                .setSdk(new SentrySdkInfo("sentry-java", "1.7.14-548f5"))
                .setTags(tags)
                .setContexts(new Contexts(device, os));
    }
}
