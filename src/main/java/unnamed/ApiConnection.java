/*
 * Lists the operations that a Play services API client connection offers its owner: connect, state
 * checks, the connection result, queueing API calls, flushing or clearing pending work, and
 * dumping its state.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.api.internal.SignInConnectionListener;

import java.io.FileDescriptor;
import java.io.PrintWriter;

/**
 * What an API client connection does for its owner.
 */
public interface ApiConnection {
    /**
     * Tells whether the given sign-in listener belongs to this connection.
     */
    boolean isConnectedTo(SignInConnectionListener listener);

    void connect();

    boolean isConnected();

    void clearPendingResults();

    /**
     * Writes the connection's state to the writer, each line beginning with the prefix.
     */
    void dump(String prefix, @Nullable FileDescriptor descriptor, PrintWriter writer, @Nullable String[] args);

    void onStart();

    /**
     * The result of the last connection attempt.
     */
    ConnectionResult getConnectionResult();

    <A extends Api.AnyClient, T extends BaseImplementation.ApiMethodImpl<? extends Result, A>> T enqueue(@NonNull T task);

    /**
     * Runs the calls that were queued while not connected.
     */
    void flushPending();
}
