/*
 * Supplies a fixed OkHttp user-agent token string.
 */
package unnamed;

public final class UserAgents {
    public static String getOkHttpVersion() {
        return "okhttp/3.12.13";
    }
}
