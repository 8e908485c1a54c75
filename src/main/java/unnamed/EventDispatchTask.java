/*
 * Background task that turns its stored params into a string during the background step. On
 * completion it hands that string to every registered ad session whose id is in sessionIds, then
 * passes it to the base class's delivery.
 */
package unnamed;

import java.util.HashSet;

import org.json.JSONObject;

public class EventDispatchTask extends AdRequestBase {
    public EventDispatchTask(JsonRequestTask.JsonHolder listener, HashSet<String> sessionIds, JSONObject payload, long timestamp) {
        super(listener, sessionIds, payload, timestamp);
    }

    public final void notifyListeners(String result) {
        AdSessionManager registry = AdSessionManager.getInstance();
        // With no session manager, no session is notified, but the base delivery still runs.
        if (registry != null) {
            for (AdSession session : registry.getSessions()) {
                if (this.sessionIds.contains(session.getSessionId())) {
                    session.getPublisher().publishEvent(result, this.timestamp);
                }
            }
        }
    }

    public String buildResult(Object... params) {
        // Ignores the arguments passed in and stringifies the params field inherited from the base
        // class.
        return this.params.toString();
    }

    @Override
    public Object doInBackground(Object[] params) {
        return buildResult(params);
    }

    @Override
    public void onPostExecute(Object result) {
        deliverResult((String) result);
    }

    @Override
    public void deliverResult(String result) {
        notifyListeners(result);
        super.deliverResult(result);
    }
}
