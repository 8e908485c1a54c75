package unnamed;

import androidx.annotation.WorkerThread;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.zal;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.concurrent.GuardedBy;

/**
 * Checks client availability under the lock, then either reports failure or connects every client.
 */
public final class ClientConnectionTask extends LockedTask {
    public final Map<Api.Client, ClientProgressCallbacks> clientCallbacks;
    public final ConnectingState owner;

    public ClientConnectionTask(ConnectingState owner, Map clientCallbacks) {
        super(owner, null);
        this.owner = owner;
        this.clientCallbacks = clientCallbacks;
    }

    @Override
    @WorkerThread
    @GuardedBy("mLock")
    public final void runLocked() {
        zal checker = new zal(ConnectingState.getAvailability(this.owner));
        List checkedClients = new ArrayList();
        List otherClients = new ArrayList();
        for (Api.Client client : this.clientCallbacks.keySet()) {
            // Clients needing a check and not marked optional must all be available; the rest only
            // need one.
            if (client.requiresGooglePlayServices() && !ClientProgressCallbacks.isOptional(this.clientCallbacks.get(client))) {
                checkedClients.add(client);
            } else {
                otherClients.add(client);
            }
        }
        // -1 stays if there are no clients at all, which then counts as failure.
        int size = -1;
        if (checkedClients.isEmpty()) {
            // Without required clients, the first available one is enough
            int size2 = otherClients.size();
            int i = 0;
            while (true) {
                if (i >= size2) {
                    break;
                }
                Api.Client client2 = (Api.Client) otherClients.get(i);
                i++;
                size = checker.zab(ConnectingState.getContext(this.owner), client2);
                // First available optional client ends the search with success.
                if (size == 0) {
                    break;
                }
            }
        } else {
            int size3 = checkedClients.size();
            int i2 = 0;
            while (true) {
                if (i2 >= size3) {
                    break;
                }
                Api.Client client3 = (Api.Client) checkedClients.get(i2);
                i2++;
                size = checker.zab(ConnectingState.getContext(this.owner), client3);
                // Any unavailable required client ends the search with its failure code.
                if (size != 0) {
                    break;
                }
            }
        }
        if (size != 0) {
            ConnectionResult connectionResult = new ConnectionResult(size, null);
            ConnectingState state = this.owner;
            ConnectingState.getClientImpl(state).postCallback(new ConnectionFailureCallback(this, state, connectionResult));
            return;
        }
        ConnectingState state2 = this.owner;
        // Sign-in starts only after availability passed and only if a sign-in client exists.
        if (ConnectingState.shouldStartSignIn(state2) && ConnectingState.getSignInClient(state2) != null) {
            ConnectingState.getSignInClient(this.owner).startSignIn();
        }
        for (Api.Client client4 : this.clientCallbacks.keySet()) {
            BaseGmsClient.ConnectionProgressReportCallbacks callbacks = this.clientCallbacks.get(client4);
            // Each checked client is rechecked; an unavailable one gets a failure callback instead
            // of connecting.
            if (client4.requiresGooglePlayServices() && checker.zab(ConnectingState.getContext(this.owner), client4) != 0) {
                ConnectingState state3 = this.owner;
                ConnectingState.getClientImpl(state3).postCallback(new ClientUnavailableCallback(this, state3, callbacks));
            } else {
                client4.connect(callbacks);
            }
        }
    }
}
