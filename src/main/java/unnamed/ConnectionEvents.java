/*
 * Adds to the client connection callbacks a per-API failure report carrying the result, the API
 * and whether that API is optional.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Connection callbacks plus the failure of one API.
 */
public interface ConnectionEvents extends GoogleApiClient.ConnectionCallbacks {
    void onApiFailure(@NonNull ConnectionResult result, @NonNull Api<?> api, boolean optional);
}
