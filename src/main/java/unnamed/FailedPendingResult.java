package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

/**
 * A pending result whose failed result is the one it was made with.
 */
public final class FailedPendingResult<R extends Result> extends BasePendingResult<R> {
    public final R result;

    public FailedPendingResult(GoogleApiClient apiClient, R result) {
        super(apiClient);
        this.result = result;
    }

    /**
     * The status is ignored: every failure yields the result given to the constructor, null
     * included.
     */
    @Override
    protected R createFailedResult(Status status) {
        return result;
    }
}
