package unnamed;

import androidx.annotation.WorkerThread;

import java.util.ArrayList;

/**
 * Background task that sets the owner's requested scopes on its API client and then asks each
 * listed client for its remote service.
 */
public final class ResultsDispatchTask extends ConnectingTask {
    public final ArrayList<Api.Client> callbacks;
    public final ApiClientConnecting owner;

    public ResultsDispatchTask(ApiClientConnecting owner, ArrayList callbacks) {
        super(owner, null);
        this.owner = owner;
        this.callbacks = callbacks;
    }

    @Override
    @WorkerThread
    public final void doInBackground() {
        ApiClientConnecting owner = this.owner;
        // The scopes are stored before the loop, so every client receives the same set.
        ApiClientConnecting.getStateHolder(owner).apiClient.scopes = ApiClientConnecting.getRequestedScopes(owner);
        ArrayList<Api.Client> callbacks = this.callbacks;
        // The size is read once, so clients added to the list while the loop runs are not visited.
        int size = callbacks.size();
        int i = 0;
        while (i < size) {
            Api.Client client = callbacks.get(i);
            i++;
            client.getRemoteService(ApiClientConnecting.getAccountAccessor(this.owner), ApiClientConnecting.getStateHolder(this.owner).apiClient.scopes);
        }
    }
}
