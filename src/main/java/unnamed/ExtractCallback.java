package unnamed;

import com.hzy.lib7z.IExtractCallback;

/**
 * Extraction events with nothing to do by default; a success or an error both end in onFinished.
 */
public interface ExtractCallback extends IExtractCallback {
    /**
     * This is the only method to implement; every other event has a default that hands off to
     * CallbackDispatch.
     */
    void onFinished();

    @Override
    default void onStart() {
        CallbackDispatch.dispatchStart(this);
    }

    @Override
    default void onGetFileNum(int fileNum) {
        CallbackDispatch.dispatchFileNum(this, fileNum);
    }

    @Override
    default void onProgress(String name, long size) {
        CallbackDispatch.dispatchProgress(this, name, size);
    }

    @Override
    default void onError(int errorCode, String message) {
        CallbackDispatch.dispatchError(this, errorCode, message);
    }

    @Override
    default void onSucceed() {
        CallbackDispatch.dispatchSucceed(this);
    }
}
