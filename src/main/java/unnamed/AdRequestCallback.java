package unnamed;

/**
 * What a loader tells its network about one request.
 */
public interface AdRequestCallback {
    /**
     * The response is typed as the base class, so a receiver checks the subclass, as the show
     * methods do.
     */
    void onResponse(AdResponse adNetworkResponse);

    void onError(AdNetworkError adNetworkError);

    void onResponseWithCallback(AdResponse adNetworkResponse);
}
