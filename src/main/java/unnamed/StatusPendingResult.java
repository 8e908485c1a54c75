package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

/**
 * Pending result whose failure result is the failure Status itself, so a failed call is read from
 * its status alone.
 */
public class StatusPendingResult extends BasePendingResult {
    /**
     * Creates the pending result for the given API client.
     *
     * @param googleApiClient The API client
     */
    public StatusPendingResult(@NonNull GoogleApiClient googleApiClient) {
        super(googleApiClient);
    }

    /**
     * Returns the given status itself as the result.
     *
     * @param status the status to use as the result.
     * @return the given status.
     */
    @Override
    @NonNull
    public final Result createFailedResult(@NonNull Status status) {
        return status;
    }
}
