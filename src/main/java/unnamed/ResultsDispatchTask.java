/*
 * Marked to run on a worker thread, it stores the owner's requested scopes on its state holder and
 * then asks each listed client for its remote service with the owner's account accessor and those
 * scopes.
 */
package unnamed;

import androidx.annotation.WorkerThread;

import com.google.android.gms.common.api.Api;

import java.util.ArrayList;

public final class ResultsDispatchTask extends LockedTask {
    public final ArrayList<Api.Client> clients;
    public final ConnectingState owner;

    public ResultsDispatchTask(ConnectingState owner, ArrayList clients) {
        super(owner, null);
        this.owner = owner;
        this.clients = clients;
    }

    @Override
    @WorkerThread
    public final void runLocked() {
        // Scopes are stored first because the loop reads them back from the state holder for every
        // client.
        ConnectingState.getStateHolder(this.owner).apiClient.scopes = ConnectingState.getRequestedScopes(this.owner);
        int size = this.clients.size();
        int i = 0;
        while (i < size) {
            Api.Client client = this.clients.get(i);
            i++;
            client.getRemoteService(ConnectingState.getAccountAccessor(this.owner), ConnectingState.getStateHolder(this.owner).apiClient.scopes);
        }
    }
}
