package unnamed;

import com.google.android.gms.common.ConnectionResult;

/**
 * Ends the connecting state with the failure of an availability check.
 */
public final class ConnectionFailureCallback extends StateCallback {
    public final ConnectionResult result;

    public ConnectionFailureCallback(ClientConnectionTask task, ConnectingState state, ConnectionResult result) {
        super(state);
        this.result = result;
    }

    @Override
    public void run() {
        // state is the connecting state given in the constructor, so this cast holds.
        ConnectingState.getClientImpl((ConnectingState) state).switchToFailed(result);
    }
}
