package unnamed;

/**
 * The ad SDK's session: the app key sent when a token is fetched and the user agent of every
 * request.
 */
public final class Session {
    public static final Session instance = new Session();

    /**
     * Unset here, so getAppKey returns null until it is assigned.
     */
    public String appKey;

    public static Session getInstance() {
        return instance;
    }

    /**
     * The value of the token call's "developer-key" header.
     */
    public String getAppKey() {
        return appKey;
    }

    /**
     * The platform's http.agent, or a fixed agent when it is absent.
     */
    public String getUserAgent() {
        String userAgent = System.getProperty("http.agent");
        // An empty property is treated the same as a missing one.
        return userAgent == null || userAgent.isEmpty() ? "Android-Agent" : userAgent;
    }

    /**
     * Drops the held token after the user's data changed, so the next request is authorized anew.
     */
    public void refresh() {
        TokenStore.saveToken(null);
    }
}
