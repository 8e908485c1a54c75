package unnamed;

/**
 * Binds a pending result to ServiceApi.clientKey so it is routed to that API's client.
 */
public abstract class ApiPendingResult<R extends ApiResult> extends com.google.android.gms.common.api.internal.a<R, ServiceClient> {
   public ApiPendingResult(ApiClient apiClient) {
      super(ServiceApi.clientKey, apiClient);
   }
}
