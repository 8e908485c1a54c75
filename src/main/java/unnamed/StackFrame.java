/*
 * Copies one StackTraceElement's file name, method name, class name and line number into final
 * fields when the frame is built.
 */
package unnamed;

/**
 * One stack frame of a report event.
 */
public class StackFrame {
    private final String filename;
    private final String function;
    private final String module;
    private final int lineno;

    public StackFrame(StackTraceElement element) {
        filename = element.getFileName();
        function = element.getMethodName();
        module = element.getClassName();
        lineno = element.getLineNumber();
    }
}
