package unnamed;

/**
 * The "authorization" header value: the saved token.
 */
public final class AuthHeader {
    /**
     * The static token is read on every call, so a newly saved token is returned at once.
     */
    public static String getValue() {
        return TokenStore.token;
    }
}
