package unnamed;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.BaseGmsClient;

/**
 * Tells a client's callbacks that its API is unavailable (code 16) instead of connecting it.
 */
public final class ClientUnavailableCallback extends StateCallback {
    public final BaseGmsClient.ConnectionProgressReportCallbacks callbacks;

    public ClientUnavailableCallback(ClientConnectionTask task, ConnectingState state,
            BaseGmsClient.ConnectionProgressReportCallbacks callbacks) {
        super(state);
        this.callbacks = callbacks;
    }

    @Override
    public void run() {
        // Goes through the normal report path, so an optional API is counted done and a required
        // one fails the connection.
        callbacks.onReportServiceBinding(new ConnectionResult(ConnectionResult.API_UNAVAILABLE, null));
    }
}
