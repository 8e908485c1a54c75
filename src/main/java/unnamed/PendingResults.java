package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.internal.BasePendingResult;

public final class PendingResults {
   @NonNull
   public static <R extends ApiResult> AbstractPendingResult<R> immediateFailedResult(@NonNull R result, @NonNull ApiClient apiClient) {
      Checks.checkNotNull(result, "Result must not be null");
      // Failed results only: a successful status is rejected here.
      Checks.checkArgument(result.getStatus().isSuccess() ^ true, "Status code must not be SUCCESS");
      BasePendingResult pendingResult = new FailedPendingResult(apiClient, result);
      // The result is set immediately, so the returned pending result is already complete.
      pendingResult.a(result);
      return pendingResult;
   }
}
