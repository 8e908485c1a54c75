package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.internal.service.Common;
import com.google.android.gms.common.internal.service.zah;

/**
 * Binds a pending result to Common.CLIENT_KEY so it is routed to that API's client.
 */
public abstract class ApiPendingResult<R extends Result> extends BaseImplementation.ApiMethodImpl<R, zah> {
   public ApiPendingResult(GoogleApiClient apiClient) {
      super(Common.CLIENT_KEY, apiClient);
   }
}
