package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Runs an ApiClientImpl's posted state callbacks (what 1) and rethrows its posted exceptions
 * (what 2) on the client's looper.
 */
public final class ClientHandler extends Handler {
    public final ApiClientImpl clientImpl;

    public ClientHandler(ApiClientImpl clientImpl, Looper looper) {
        super(looper);
        this.clientImpl = clientImpl;
    }

    @Override
    public void handleMessage(Message msg) {
        // Messages other than 1 and 2 are ignored.
        if (msg.what == 1) {
            ((StateCallback) msg.obj).runIfCurrent(clientImpl);
        } else if (msg.what == 2) {
            // Rethrowing here makes the exception surface on the looper's thread, not the
            // poster's.
            throw (RuntimeException) msg.obj;
        }
    }
}
