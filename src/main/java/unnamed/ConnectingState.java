/*
 * Drives one connection attempt. begin pairs each requested API's client with a progress callback,
 * sets remaining to the number of pairs and starts a new thread running the connection task with
 * them. A failed optional API counts as connected, while a failed required one, a suspension or a
 * disconnect ends the attempt through switchToFailed. Calls made meanwhile are queued in the
 * owner's pending queue. The static accessors read this state's fields for code outside it.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.internal.IAccountAccessor;
import com.google.android.gms.signin.SignInOptions;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.Lock;

/**
 * Connecting: checks and connects every API's client on a background thread; the client is
 * connected once each required one has reported.
 */
public final class ConnectingState implements ConnectionState {
    public final ApiClientImpl clientImpl;
    public final ClientOwner apiClient;
    @Nullable
    public final ClientSettings settings;
    public final Map<Api<?>, Boolean> apiOptionalFlags;
    public final GoogleApiAvailabilityLight availability;
    @Nullable
    public final Api.AbstractClientBuilder<? extends SignInSession, SignInOptions> signInBuilder;
    public final Lock lock;
    public final Context context;
    @Nullable
    public SignInSession signInClient;
    @Nullable
    public IAccountAccessor accountAccessor;
    /**
     * Clients not yet reported; set in begin and lowered once per success or optional failure.
     */
    public int remaining;

    public ConnectingState(ApiClientImpl clientImpl, @Nullable ClientSettings settings, Map<Api<?>, Boolean> apiOptionalFlags,
            GoogleApiAvailabilityLight availability, @Nullable Api.AbstractClientBuilder<? extends SignInSession, SignInOptions> signInBuilder,
            Lock lock, Context context) {
        this.clientImpl = clientImpl;
        this.apiClient = clientImpl.controller;
        this.settings = settings;
        this.apiOptionalFlags = apiOptionalFlags;
        this.availability = availability;
        this.signInBuilder = signInBuilder;
        this.lock = lock;
        this.context = context;
    }

    public static GoogleApiAvailabilityLight getAvailability(ConnectingState state) {
        return state.availability;
    }

    public static Context getContext(ConnectingState state) {
        return state.context;
    }

    public static ApiClientImpl getClientImpl(ConnectingState state) {
        return state.clientImpl;
    }

    public static boolean shouldStartSignIn(ConnectingState state) {
        return state.signInClient != null;
    }

    @Nullable
    public static SignInSession getSignInClient(ConnectingState state) {
        return state.signInClient;
    }

    public static ConnectingState getStateHolder(ConnectingState state) {
        return state;
    }

    public static Set<Scope> getRequestedScopes(ConnectingState state) {
        // No settings means no scopes, given as an empty set rather than null.
        return state.settings == null ? Collections.<Scope>emptySet() : state.settings.getAllScopes();
    }

    @Nullable
    public static IAccountAccessor getAccountAccessor(ConnectingState state) {
        return state.accountAccessor;
    }

    @Override
    public void begin() {
        Map<Api.Client, ClientProgressCallbacks> callbacks = new HashMap<>();
        for (Map.Entry<Api<?>, Boolean> entry : apiOptionalFlags.entrySet()) {
            // The map is keyed by client, so two APIs that share a client become one entry and
            // count once in remaining.
            callbacks.put(clientImpl.clients.get(entry.getKey().zab()),
                    new ClientProgressCallbacks(this, entry.getKey(), entry.getValue()));
        }
        // Set before the thread starts, so no report can lower a counter that hasn't been set yet.
        remaining = callbacks.size();
        new Thread(new ClientConnectionTask(this, callbacks)).start();
    }

    /**
     * One more client has connected; the last one makes the owner connected.
     */
    public void clientConnected() {
        // Pre-decrement: with 3 clients the third call takes remaining from 1 to 0 and switches;
        // any later call goes negative and never switches again.
        if (--remaining == 0) clientImpl.switchToConnected();
    }

    @Override
    public void onConnected(Bundle bundle) {
    }

    @Override
    public void onConnectionSuspended(int cause) {
        // Unlike the connected state, a suspension here passes an INTERNAL_ERROR result rather
        // than null.
        clientImpl.switchToFailed(new ConnectionResult(ConnectionResult.INTERNAL_ERROR, null));
    }

    @Override
    public void onApiFailure(ConnectionResult result, Api<?> api, boolean optional) {
        // An optional API's failure counts like a success, so the other APIs can still complete
        // the connection.
        if (optional) {
            clientConnected();
        } else {
            clientImpl.switchToFailed(result);
        }
    }

    @Override
    public void connect() {
    }

    @Override
    public boolean disconnect() {
        // Goes straight to switchToFailed with no result; no client is disconnected here.
        clientImpl.switchToFailed(null);
        return true;
    }

    @Override
    public <A extends Api.AnyClient, T extends BaseImplementation.ApiMethodImpl<? extends Result, A>> T enqueue(T task) {
        // Queued until a connection; ConnectedState.sendPendingCalls drains this queue.
        apiClient.pending.add(task);
        return task;
    }
}
