/*
 * Extraction callback that passes each event, with itself as the source, to CallbackDispatch.
 * Completion is the exception: it goes to ViewModelActions with the held host.
 */
package unnamed;

import com.dorlalor.games.GameHost;
import com.dorlalor.games.ViewModelActions;

public final class CallbackForwarder implements ExtractCallback {
    /**
     * Host given to ViewModelActions when extraction finishes; fixed at construction.
     */
    public final GameHost host;

    public CallbackForwarder(GameHost host) {
        this.host = host;
    }

    @Override
    public final void onFinished() {
        // Completion bypasses CallbackDispatch, unlike every other event here.
        ViewModelActions.createSharedLibsMarker(host);
    }

    @Override
    public void onError(int errorCode, String message) {
        CallbackDispatch.dispatchError(this, errorCode, message);
    }

    @Override
    public void onGetFileNum(int fileNum) {
        CallbackDispatch.dispatchFileNum(this, fileNum);
    }

    @Override
    public void onProgress(String fileName, long size) {
        CallbackDispatch.dispatchProgress(this, fileName, size);
    }

    @Override
    public void onStart() {
        CallbackDispatch.dispatchStart(this);
    }

    @Override
    public void onSucceed() {
        CallbackDispatch.dispatchSucceed(this);
    }
}
