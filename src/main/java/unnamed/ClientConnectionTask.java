/*
 * Connection step run under the ConnectingState's lock. It checks Google Play services
 * availability for the clients and, on failure, posts a failure callback through the client
 * handler. Otherwise it starts sign-in when requested and connects each client with its progress
 * callbacks. Clients that need Play services and are not optional decide success together. When
 * there are none, the remaining clients are checked instead.
 */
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
            // Clients that need Play services and are not marked optional go in the first list;
            // all others go in the second.
            if (client.requiresGooglePlayServices() && !ClientProgressCallbacks.isOptional(this.clientCallbacks.get(client))) {
                checkedClients.add(client);
            } else {
                otherClients.add(client);
            }
        }
        // Starts at -1, so an empty client map ends as a failure with code -1.
        int errorCode = -1;
        if (checkedClients.isEmpty()) {
            // Without required clients, the first available one is enough
            int otherCount = otherClients.size();
            int i = 0;
            while (true) {
                if (i >= otherCount) {
                    break;
                }
                Api.Client otherClient = (Api.Client) otherClients.get(i);
                i++;
                // Given other clients x and y, if x returns 2 and y returns 0, the loop stops at y
                // with errorCode 0. If all of them fail, the last code is kept.
                errorCode = checker.zab(ConnectingState.getContext(this.owner), otherClient);
                if (errorCode == 0) {
                    break;
                }
            }
        } else {
            int checkedCount = checkedClients.size();
            int i = 0;
            while (true) {
                if (i >= checkedCount) {
                    break;
                }
                Api.Client checkedClient = (Api.Client) checkedClients.get(i);
                i++;
                // Every required client must pass; the first nonzero code stops the loop and is
                // reported.
                errorCode = checker.zab(ConnectingState.getContext(this.owner), checkedClient);
                if (errorCode != 0) {
                    break;
                }
            }
        }
        // The failure is posted as a callback, and no client is connected.
        if (errorCode != 0) {
            ConnectionResult connectionResult = new ConnectionResult(errorCode, null);
            ConnectingState.getClientImpl(this.owner).postCallback(new ConnectionFailureCallback(this, this.owner, connectionResult));
            return;
        }
        if (ConnectingState.shouldStartSignIn(this.owner) && ConnectingState.getSignInClient(this.owner) != null) {
            ConnectingState.getSignInClient(this.owner).startSignIn();
        }
        for (Api.Client client : this.clientCallbacks.keySet()) {
            BaseGmsClient.ConnectionProgressReportCallbacks callbacks = this.clientCallbacks.get(client);
            // Each client that needs Play services is checked again. A failing one gets an
            // unavailable callback instead of a connect. This can happen to an optional client
            // that the loops above did not check.
            if (client.requiresGooglePlayServices() && checker.zab(ConnectingState.getContext(this.owner), client) != 0) {
                ConnectingState.getClientImpl(this.owner).postCallback(new ClientUnavailableCallback(this, this.owner, callbacks));
            } else {
                client.connect(callbacks);
            }
        }
    }
}
