/*
 * Connection state machine for a set of Google API clients. Each event is forwarded to the current
 * ConnectionState object, which moves between disconnected, connecting and connected states
 * through the switchTo methods. Each switch takes the shared lock, replaces state, runs the new
 * state's begin hook and signals the condition. That signal wakes getConnectionResult, which waits
 * while connecting, so it can read the outcome. Work for another thread is posted to a
 * ClientHandler on the given looper, with code 1 for state callbacks and code 2 for exceptions.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.api.internal.SignInConnectionListener;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.signin.SignInOptions;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;

import javax.annotation.concurrent.GuardedBy;

import org.checkerframework.checker.initialization.qual.NotOnlyInitialized;

public final class ApiClientImpl implements ApiConnection, ConnectionEvents {
    /**
     * Per-client connection outcomes. Cleared only when the current state's disconnect returns
     * true in clearPendingResults.
     */
    public final Map<Api.AnyClientKey<?>, ConnectionResult> connectionResults = new HashMap<>();
    /**
     * Last failure stored by switchToFailed. When not connected, getConnectionResult returns it,
     * or a CANCELED result if it is null.
     */
    @Nullable
    public ConnectionResult connectionError = null;
    public final Context context;
    public final Lock lock;
    public final GoogleApiAvailabilityLight availability;
    public final Map<Api.AnyClientKey<?>, Api.Client> clients;
    @Nullable
    public final ClientSettings clientSettings;
    public final Map<Api<?>, Boolean> apiOptionalFlags;
    @Nullable
    public final Api.AbstractClientBuilder<? extends SignInSession, SignInOptions> clientBuilder;
    public final ClientOwner controller;
    public int pendingCount;
    public final StateListener callbacks;
    public final ClientHandler handler;
    /**
     * Created from the shared lock. It is awaited in getConnectionResult and signalled after every
     * state switch.
     */
    public final Condition condition;
    @NotOnlyInitialized
    public volatile ConnectionState state;

    public ApiClientImpl(Context context, ClientOwner controller, Lock lock, Looper looper, GoogleApiAvailabilityLight availability,
            Map<Api.AnyClientKey<?>, Api.Client> clients, @Nullable ClientSettings clientSettings,
            Map<Api<?>, Boolean> apiOptionalFlags,
            @Nullable Api.AbstractClientBuilder<? extends SignInSession, SignInOptions> clientBuilder,
            ArrayList<ClientCallbackHolder> list, StateListener callbacks) {
        this.context = context;
        this.lock = lock;
        this.availability = availability;
        this.clients = clients;
        this.clientSettings = clientSettings;
        this.apiOptionalFlags = apiOptionalFlags;
        this.clientBuilder = clientBuilder;
        this.controller = controller;
        this.callbacks = callbacks;
        // Each holder is attached before handler, condition and state are assigned, so those
        // fields are still null while attach runs.
        int size = list.size();
        for (int i = 0; i < size; i++) {
            list.get(i).attach(this);
        }
        this.handler = new ClientHandler(this, looper);
        this.condition = lock.newCondition();
        // Starts disconnected. Unlike the switch methods, the constructor does not call begin on
        // this first state.
        this.state = new DisconnectedState(this);
    }

    public static ConnectionState getState(ApiClientImpl client) {
        return client.state;
    }

    public static Lock getLock(ApiClientImpl client) {
        return client.lock;
    }

    @Override
    public final boolean isConnectedTo(SignInConnectionListener listener) {
        return false;
    }

    @Override
    public final void onConnected(@Nullable Bundle bundle) {
        // Client callbacks can arrive on other threads, so the state is invoked only while the
        // lock is held.
        this.lock.lock();
        try {
            this.state.onConnected(bundle);
        } finally {
            this.lock.unlock();
        }
    }

    @Override
    public final void onConnectionSuspended(int i) {
        this.lock.lock();
        try {
            this.state.onConnectionSuspended(i);
        } finally {
            this.lock.unlock();
        }
    }

    @Override
    @GuardedBy("mLock")
    public final void connect() {
        this.state.connect();
    }

    @Override
    public final boolean isConnected() {
        // Connected means only that the current state object is a ConnectedState.
        return this.state instanceof ConnectedState;
    }

    @Override
    @GuardedBy("mLock")
    public final void clearPendingResults() {
        // Cached results are dropped only if the state reports that it actually disconnected.
        if (this.state.disconnect()) {
            this.connectionResults.clear();
        }
    }

    @Override
    public final void dump(String prefix, @Nullable FileDescriptor descriptor, PrintWriter writer, @Nullable String[] strings) {
        // Nested lines use the prefix plus two spaces. String.valueOf turns a null prefix into
        // "null" here.
        String str = String.valueOf(prefix).concat("  ");
        writer.append(prefix).append("mState=").println(this.state);
        for (Api<?> api : this.apiOptionalFlags.keySet()) {
            writer.append(prefix).append(api.zad()).println(":");
            // Every API key must map to a registered client; checkNotNull throws if one is
            // missing.
            Preconditions.checkNotNull(this.clients.get(api.zab())).dump(str, descriptor, writer, strings);
        }
    }

    @Override
    public final void onStart() {
    }

    @Override
    @GuardedBy("mLock")
    public final ConnectionResult getConnectionResult() {
        connect();
        // Waits as long as the state is connecting, rechecking after each wake from a switch
        // method's signalAll. The caller must hold the lock, because Condition.await requires it.
        while (this.state instanceof ConnectingState) {
            try {
                this.condition.await();
            } catch (InterruptedException ignored) {
                // Restores the interrupt flag and returns INTERRUPTED instead of waiting any
                // longer.
                Thread.currentThread().interrupt();
                return new ConnectionResult(ConnectionResult.INTERRUPTED, null);
            }
        }
        if (this.state instanceof ConnectedState) {
            return ConnectionResult.RESULT_SUCCESS;
        }
        // Neither connected nor connecting, so the stored failure is reported. For example, after
        // switchToFailed(null) this yields CANCELED.
        ConnectionResult connectionResult = this.connectionError;
        return connectionResult != null ? connectionResult : new ConnectionResult(ConnectionResult.CANCELED, null);
    }

    @Override
    @GuardedBy("mLock")
    public final <A extends Api.AnyClient, T extends BaseImplementation.ApiMethodImpl<? extends Result, A>> T enqueue(@NonNull T task) {
        task.zak();
        // The current state decides what happens to the task and returns it to the caller.
        return this.state.enqueue(task);
    }

    @Override
    @GuardedBy("mLock")
    public final void flushPending() {
        // Pending calls are sent only when connected; in any other state this does nothing.
        if (this.state instanceof ConnectedState) {
            ((ConnectedState) this.state).sendPendingCalls();
        }
    }

    public final void switchToConnected() {
        this.lock.lock();
        try {
            // The owner is notified before the state changes, while the lock is still held.
            this.controller.notifyConnected();
            this.state = new ConnectedState(this);
            this.state.begin();
            this.condition.signalAll();
        } finally {
            this.lock.unlock();
        }
    }

    public final void switchToConnecting() {
        this.lock.lock();
        try {
            // A fresh ConnectingState receives the settings, optional-flag map, availability,
            // sign-in builder, lock and context it needs to run the connection.
            this.state = new ConnectingState(this, this.clientSettings, this.apiOptionalFlags, this.availability, this.clientBuilder, this.lock, this.context);
            this.state.begin();
            this.condition.signalAll();
        } finally {
            this.lock.unlock();
        }
    }

    public final void switchToFailed(@Nullable ConnectionResult connectionResult) {
        this.lock.lock();
        try {
            // The error is stored before the state changes, so a waiter woken by signalAll can
            // read it.
            this.connectionError = connectionResult;
            this.state = new DisconnectedState(this);
            this.state.begin();
            this.condition.signalAll();
        } finally {
            this.lock.unlock();
        }
    }

    public final void postCallback(StateCallback callback) {
        // Message code 1 carries a state callback to the handler's looper; postException below
        // uses code 2 for exceptions.
        this.handler.sendMessage(this.handler.obtainMessage(1, callback));
    }

    public final void postException(RuntimeException runtimeException) {
        this.handler.sendMessage(this.handler.obtainMessage(2, runtimeException));
    }

    @Override
    public final void onApiFailure(@NonNull ConnectionResult result, @NonNull Api<?> api, boolean state) {
        this.lock.lock();
        try {
            // API failures are handled by whichever state is current, under the lock.
            this.state.onApiFailure(result, api, state);
        } finally {
            this.lock.unlock();
        }
    }
}
