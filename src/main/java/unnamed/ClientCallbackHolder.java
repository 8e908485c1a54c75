package unnamed;

/**
 * Callbacks of one API that report to the ApiClientImpl attached to them.
 */
public class ClientCallbackHolder {
    public ApiClientImpl client;

    /**
     * A later attach replaces the client, which is null until the first one.
     */
    public void attach(ApiClientImpl client) {
        this.client = client;
    }
}
