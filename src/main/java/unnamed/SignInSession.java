package unnamed;

import com.google.android.gms.common.api.Api;

/**
 * The sign-in client started once the other clients are available.
 */
public interface SignInSession extends Api.Client {
    /**
     * The only call this adds to Api.Client.
     */
    void startSignIn();
}
