/*
 * Plugs into the Play services Api machinery as the builder for one client type, built from
 * context, looper, settings and the connection and failure callbacks.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.service.zah;

/**
 * Builds the common service client (zah). The options argument is not passed on.
 */
public final class ClientFactory extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options, GoogleApiClient.ConnectionCallbacks connectionCallback, GoogleApiClient.OnConnectionFailedListener failureListener) {
        // A new client is made on every call; nothing is cached here.
        return new zah(context, looper, clientSettings, connectionCallback, failureListener);
    }
}
