package unnamed;

import android.view.View;

/**
 * One viewability session: the ad view it watches and the web controller that publishes its events.
 */
public class AdSession {
    public final String sessionId;
    public final View view;
    public final BaseWebController publisher;

    /**
     * All three are fixed at construction, so watching another view needs a new session.
     */
    public AdSession(String sessionId, View view, BaseWebController publisher) {
        this.sessionId = sessionId;
        this.view = view;
        this.publisher = publisher;
    }

    public String getSessionId() {
        return sessionId;
    }

    public View getView() {
        return view;
    }

    public BaseWebController getPublisher() {
        return publisher;
    }
}
