/*
 * Lazily created shared holder for one stack trace string. recordStackTrace fills it from an
 * element array, and getStackTraceIfEnabled returns it only when the SDK configuration enables
 * stack traces.
 */
package unnamed;

public class StackTraceRecorder {
    public static StackTraceRecorder instance;
    public String stackTrace = "";

    /**
     * Synchronized so concurrent first calls create only one instance.
     */
    public static synchronized StackTraceRecorder getInstance() {
        if (instance == null) {
            instance = new StackTraceRecorder();
        }
        return instance;
    }

    public final String formatStackTrace(StackTraceElement[] stackTraceElements) {
        StringBuilder stringBuilder = new StringBuilder();
        // Each element's text is followed by a newline, so frames a and b give a, newline, b,
        // newline; an empty array gives an empty string.
        for (StackTraceElement stackTraceElement : stackTraceElements) {
            stringBuilder.append(stackTraceElement.toString());
            stringBuilder.append("\n");
        }
        return stringBuilder.toString();
    }

    public void setStackTrace(String stackTrace) {
        this.stackTrace = stackTrace;
    }

    public String getStackTrace() {
        String stackTrace = this.stackTrace;
        // setStackTrace can store null; readers get an empty string in its place.
        return stackTrace == null ? "" : stackTrace;
    }

    public void recordStackTrace(StackTraceElement[] stackTraceElements) {
        this.stackTrace = formatStackTrace(stackTraceElements);
    }

    public String getStackTraceIfEnabled() {
        // A missing configuration counts as disabled.
        return (SdkUtils.getSdkConfiguration() == null || !SdkUtils.getSdkConfiguration().isStackTraceEnabled()) ? "" : getStackTrace();
    }
}
