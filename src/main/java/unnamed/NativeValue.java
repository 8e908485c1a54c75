package unnamed;

/**
 * One exception of a report event: its class, message, package and frames.
 */
public class NativeValue {
    private final String type;
    private final String value;
    private final String module;
    private final ThreadState stacktrace;

    /**
     * The values cannot change after construction, and no getter exposes them.
     */
    public NativeValue(String type, String value, String module, ThreadState stacktrace) {
        this.type = type;
        this.value = value;
        this.module = module;
        this.stacktrace = stacktrace;
    }
}
