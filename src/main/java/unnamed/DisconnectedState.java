/*
 * The idle state: connection events and API failures are ignored, disconnect just returns true,
 * and connect asks the owner to switch to the connecting state.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.internal.BaseImplementation;

/**
 * Not connected: calls wait in the owner's queue until a connection is made.
 */
public final class DisconnectedState implements ConnectionState {
    public final ApiClientImpl clientImpl;

    public DisconnectedState(ApiClientImpl clientImpl) {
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
    }

    @Override
    public void onApiFailure(ConnectionResult result, Api<?> api, boolean optional) {
    }

    @Override
    public void connect() {
        clientImpl.switchToConnecting();
    }

    @Override
    public boolean disconnect() {
        return true;
    }

    @Override
    public <A extends Api.AnyClient, T extends BaseImplementation.ApiMethodImpl<? extends Result, A>> T enqueue(T task) {
        // ConnectingState fills the same queue, so calls made before and during connecting run
        // together, oldest first, once sendPendingCalls drains it.
        clientImpl.controller.pending.add(task);
        return task;
    }
}
