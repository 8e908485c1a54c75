/*
 * Builds a pending result that is already complete with a failure. It rejects null or successful
 * results, wraps the result in FailedPendingResult for the given client, and sets it at once so
 * callers receive it without waiting.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.common.internal.Preconditions;

public final class PendingResults {
   @NonNull
   public static <R extends Result> PendingResult<R> immediateFailedResult(@NonNull R result, @NonNull GoogleApiClient apiClient) {
      Preconditions.checkNotNull(result, "Result must not be null");
      Preconditions.checkArgument(!result.getStatus().isSuccess(), "Status code must not be SUCCESS");
      BasePendingResult pendingResult = new FailedPendingResult(apiClient, result);
      pendingResult.setResult(result);
      return pendingResult;
   }
}
