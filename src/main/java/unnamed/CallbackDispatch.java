/*
 * Turns extraction events into callback calls: start, file count and progress are ignored, while
 * both error and success end in onFinished, so the callback can't tell them apart.
 */
package unnamed;

/**
 * The default handling of each extraction event of an ExtractCallback.
 */
public final class CallbackDispatch {
    public static void dispatchStart(ExtractCallback callback) {
    }

    public static void dispatchFileNum(ExtractCallback callback, int fileNum) {
    }

    public static void dispatchProgress(ExtractCallback callback, String name, long size) {
    }

    public static void dispatchError(ExtractCallback callback, int errorCode, String message) {
        callback.onFinished();
    }

    public static void dispatchSucceed(ExtractCallback callback) {
        callback.onFinished();
    }
}
