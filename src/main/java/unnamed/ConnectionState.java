/*
 * The disconnected, connecting and connected states each implement these calls; enqueue returns
 * the task it was given, whether that task ran at once or was queued.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.internal.BaseImplementation;

/**
 * One state of ApiClientImpl; every call comes under the client's lock.
 */
public interface ConnectionState {
    void begin();

    void onConnected(Bundle bundle);

    void onConnectionSuspended(int cause);

    void onApiFailure(ConnectionResult result, Api<?> api, boolean optional);

    void connect();

    /**
     * Each implementation shown returns true.
     */
    boolean disconnect();

    <A extends Api.AnyClient, T extends BaseImplementation.ApiMethodImpl<? extends Result, A>> T enqueue(T task);
}
