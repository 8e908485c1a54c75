package unnamed;

/**
 * What a loader tells its network about one request.
 */
public interface AdRequestCallback {
    void onResponse(AdNetworkResponse2 adNetworkResponse);

    void onError(AdNetworkError adNetworkError);

    void onResponseWithCallback(AdNetworkResponse2 adNetworkResponse);
}
