/*
 * Passes one client's binding result to the connecting state under that state's lock: success
 * counts the client as connected, and failure hands the result, the API and its optional flag to
 * onApiFailure.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.BaseGmsClient;

/**
 * Reports one API client's connection to the connecting state.
 */
public final class ClientProgressCallbacks implements BaseGmsClient.ConnectionProgressReportCallbacks {
    public final ConnectingState owner;
    public final Api<?> api;
    public final boolean optional;

    public ClientProgressCallbacks(ConnectingState owner, Api<?> api, boolean optional) {
        this.owner = owner;
        this.api = api;
        this.optional = optional;
    }

    public static boolean isOptional(ClientProgressCallbacks callbacks) {
        return callbacks.optional;
    }

    @Override
    public void onReportServiceBinding(ConnectionResult result) {
        // The shared lock keeps the remaining counter and the state switches from interleaving
        // with other state calls.
        owner.lock.lock();
        try {
            if (result.isSuccess()) {
                owner.clientConnected();
            } else {
                owner.onApiFailure(result, api, optional);
            }
        } finally {
            owner.lock.unlock();
        }
    }
}
