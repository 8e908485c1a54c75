package unnamed;

import java.util.HashSet;

import org.json.JSONObject;

/**
 * Task that sends the payload text to every registered session whose id is in the set.
 */
public class EventDispatchTask extends PublishTask {
    public EventDispatchTask(TaskQueue.Listener listener, HashSet<String> sessionIds, JSONObject payload, long timestamp) {
        super(listener, sessionIds, payload, timestamp);
    }

    public final void notifyListeners(String str) {
        AdSessionRegistry registry = AdSessionRegistry.getInstance();
        // With no registry nothing is delivered, but the base result handling still runs.
        if (registry != null) {
            for (AdSessionEntry session : registry.getSessions()) {
                if (this.sessionIds.contains(session.getSessionId())) {
                    session.getPublisher().publishEvent(str, this.timestamp);
                }
            }
        }
    }

    public String buildResult(Object... params) {
        return this.payload.toString();
    }

    @Override
    public Object doInBackground(Object[] params) {
        return buildResult(params);
    }

    @Override
    public void onPostExecute(Object obj) {
        onResult((String) obj);
    }

    @Override
    public void onResult(String str) {
        // Sessions are notified before the base result handling.
        notifyListeners(str);
        super.onResult(str);
    }
}
