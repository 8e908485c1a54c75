/*
 * Runs each call at once on the client stored under the call's client key, and sendPendingCalls
 * drains the owner's queue through the same path, oldest first. A suspension or a disconnect
 * switches the owner to failed with a null result.
 */
package unnamed;

import android.os.Bundle;
import android.os.DeadObjectException;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.internal.BaseImplementation;

/**
 * Connected: calls run on their API's client at once.
 */
public final class ConnectedState implements ConnectionState {
    public final ApiClientImpl clientImpl;

    public ConnectedState(ApiClientImpl clientImpl) {
        this.clientImpl = clientImpl;
    }

    @Override
    public void begin() {
    }

    @Override
    public void onConnected(Bundle bundle) {
    }

    @Override
    public void onConnectionSuspended(int cause) {
        clientImpl.switchToFailed(null);
    }

    @Override
    public void onApiFailure(ConnectionResult result, Api<?> api, boolean optional) {
    }

    @Override
    public void connect() {
    }

    @Override
    public boolean disconnect() {
        for (Api.Client client : clientImpl.clients.values()) client.disconnect();
        clientImpl.switchToFailed(null);
        return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <A extends Api.AnyClient, T extends BaseImplementation.ApiMethodImpl<? extends Result, A>> T enqueue(T task) {
        try {
            task.run((A) clientImpl.clients.get(task.getClientKey()));
        } catch (DeadObjectException e) {
            // A dead remote binder counts as a suspension with cause 1; the task is still returned
            // and not retried.
            clientImpl.onConnectionSuspended(1);
        }
        return task;
    }

    /**
     * Runs the calls that were queued before the connection.
     */
    public void sendPendingCalls() {
        // Each call goes through enqueue, so if one hits a dead binder the loop still runs the
        // rest through this object.
        while (!clientImpl.controller.pending.isEmpty()) {
            enqueue(clientImpl.controller.pending.remove());
        }
    }
}
