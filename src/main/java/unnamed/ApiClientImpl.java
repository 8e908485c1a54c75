package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;

import javax.annotation.concurrent.GuardedBy;

import org.checkerframework.checker.initialization.qual.NotOnlyInitialized;

/**
 * Client facade whose behaviour is delegated to the current connection state; state changes happen
 * under the lock and wake waiters.
 */
public final class ApiClientImpl implements ApiConnection, ConnectionEvents {
    public final Map<ServiceApi.ClientKey<?>, ConnectionResult> connectionResults = new HashMap<>();
    @Nullable
    public ConnectionResult connectionError = null;
    public final Context context;
    public final Lock lock;
    public final ClientSetup clientSettings;
    public final Map<ServiceApi.ClientKey<?>, ServiceApi.ApiClient> clients;
    @Nullable
    public final SignInSettings signInOptions;
    public final Map<ServiceApi<?>, Boolean> apiOptionalFlags;
    @Nullable
    public final ServiceApi.ClientBuilder<? extends SignInSession, SignInConfig> clientBuilder;
    public final ClientOwner controller;
    public int pendingCount;
    public final StateListener callbacks;
    public final ClientHandler handler;
    public final Condition condition;
    @NotOnlyInitialized
    public volatile ConnectionState state;

    public ApiClientImpl(Context context, ClientOwner controller, Lock lock, Looper looper, ClientSetup clientSettings,
            Map<ServiceApi.ClientKey<?>, ServiceApi.ApiClient> clients, @Nullable SignInSettings signInOptions,
            Map<ServiceApi<?>, Boolean> apiOptionalFlags,
            @Nullable ServiceApi.ClientBuilder<? extends SignInSession, SignInConfig> clientBuilder,
            ArrayList<ClientCallbackHolder> list, StateListener callbacks) {
        this.context = context;
        this.lock = lock;
        this.clientSettings = clientSettings;
        this.clients = clients;
        this.signInOptions = signInOptions;
        this.apiOptionalFlags = apiOptionalFlags;
        this.clientBuilder = clientBuilder;
        this.controller = controller;
        this.callbacks = callbacks;
        int size = list.size();
        // Registers this client with each holder before the handler and state exist.
        for (int i = 0; i < size; i++) {
            list.get(i).attach(this);
        }
        this.handler = new ClientHandler(this, looper);
        this.condition = lock.newCondition();
        // Starts disconnected until connect is called.
        this.state = new DisconnectedState(this);
    }

    public static ConnectionState getState(ApiClientImpl client) {
        return client.state;
    }

    public static Lock getLock(ApiClientImpl client) {
        return client.lock;
    }

    @Override
    public final boolean isConnectedTo(ConnectionListener listener) {
        return false;
    }

    @Override
    public final void onConnected(@Nullable Bundle bundle) {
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
        return this.state instanceof ConnectedState;
    }

    @Override
    @GuardedBy("mLock")
    public final void clearPendingResults() {
        // Stored results are cleared only when the state reports it actually disconnected.
        if (this.state.disconnect()) {
            this.connectionResults.clear();
        }
    }

    @Override
    public final void dump(String prefix, @Nullable FileDescriptor descriptor, PrintWriter writer, @Nullable String[] strings) {
        String str = String.valueOf(prefix).concat("  ");
        writer.append(prefix).append("mState=").println(this.state);
        for (ServiceApi<?> api : this.apiOptionalFlags.keySet()) {
            writer.append(prefix).append(api.getName()).println(":");
            // Fails if an API listed in the flags has no client under its key.
            Checks.checkNotNull(this.clients.get(api.getClientKey())).dump(str, descriptor, writer, strings);
        }
    }

    @Override
    public final void onStart() {
    }

    @Override
    @GuardedBy("mLock")
    public final ConnectionResult getConnectionResult() {
        // Caller must hold the lock; await releases it while waiting for a state change.
        connect();
        while (this.state instanceof ConnectingState) {
            try {
                this.condition.await();
            } catch (InterruptedException ignored) {
                Thread.currentThread().interrupt();
                return new ConnectionResult(15, null);
            }
        }
        if (this.state instanceof ConnectedState) {
            return ConnectionResult.a;
        }
        ConnectionResult connectionResult = this.connectionError;
        // Falls back to code 13 when the state left connecting without a recorded error.
        return connectionResult != null ? connectionResult : new ConnectionResult(13, null);
    }

    @Override
    @GuardedBy("mLock")
    public final <A extends ServiceApi.AnyClient, T extends com.google.android.gms.common.api.internal.a<? extends CallResult, A>> T enqueue(@NonNull T task) {
        // Task is prepared before the current state decides whether to run or queue it.
        task.m();
        return this.state.enqueue(task);
    }

    @Override
    @GuardedBy("mLock")
    public final void flushPending() {
        // Pending calls are sent only once connected; in other states they stay queued.
        if (this.state instanceof ConnectedState) {
            ((ConnectedState) this.state).sendPendingCalls();
        }
    }

    public final void switchToConnected() {
        this.lock.lock();
        try {
            // Owner is notified before the state switch, all under the lock.
            this.controller.notifyConnected();
            this.state = new ConnectedState(this);
            this.state.begin();
            // Wakes threads blocked in getConnectionResult so they re-check the state.
            this.condition.signalAll();
        } finally {
            this.lock.unlock();
        }
    }

    public final void switchToConnecting() {
        this.lock.lock();
        try {
            this.state = new ConnectingState(this, this.signInOptions, this.apiOptionalFlags, this.clientSettings, this.clientBuilder, this.lock, this.context);
            this.state.begin();
            this.condition.signalAll();
        } finally {
            this.lock.unlock();
        }
    }

    public final void switchToFailed(@Nullable ConnectionResult connectionResult) {
        this.lock.lock();
        try {
            // Error is stored before switching so waiters woken below can read it.
            this.connectionError = connectionResult;
            this.state = new DisconnectedState(this);
            this.state.begin();
            this.condition.signalAll();
        } finally {
            this.lock.unlock();
        }
    }

    public final void postCallback(StateCallback callback) {
        // Message code 1 carries a state callback, code 2 a runtime exception, both run on the
        // handler's looper.
        Message obtainMessage = this.handler.obtainMessage(1, callback);
        this.handler.sendMessage(obtainMessage);
    }

    public final void postException(RuntimeException runtimeException) {
        Message obtainMessage = this.handler.obtainMessage(2, runtimeException);
        this.handler.sendMessage(obtainMessage);
    }

    @Override
    public final void onApiFailure(@NonNull ConnectionResult result, @NonNull ServiceApi<?> api, boolean state) {
        this.lock.lock();
        try {
            this.state.onApiFailure(result, api, state);
        } finally {
            this.lock.unlock();
        }
    }
}
