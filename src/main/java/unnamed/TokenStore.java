package unnamed;

/**
 * Holds the last token that the server handed out.
 */
public final class TokenStore {
    /**
     * Volatile, so a token saved on one thread is seen by readers on other threads. It is null
     * until saveToken runs.
     */
    public static volatile String token;

    public static void saveToken(String value) {
        token = value;
    }
}
