/*
 * Base for AsyncTask jobs that carry a JsonHolder. A subclass supplies the background work,
 * executeOn runs it on the given pool, and completion is reported to the listener set beforehand.
 */
package unnamed;

import android.os.AsyncTask;

import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONObject;

public abstract class JsonRequestTask extends AsyncTask {

    public interface JsonHolder {
        JSONObject getJson();

        void setJson(JSONObject json);
    }

    public interface TaskListener {
        void onTaskFinished(JsonRequestTask task);
    }

    public final JsonHolder payloadSource;
    public TaskListener listener;

    public JsonRequestTask(JsonHolder source) {
        this.payloadSource = source;
    }

    public void setListener(TaskListener receiver) {
        this.listener = receiver;
    }

    public void deliverResult(String output) {
        if (listener != null) listener.onTaskFinished(this);
    }

    public void executeOn(ThreadPoolExecutor executor) {
        this.executeOnExecutor(executor);
    }

    @Override
    public void onPostExecute(Object output) {
        // The result must be a String, or the cast throws. deliverResult then notifies the
        // listener, if one is set, passing the task itself rather than the string.
        deliverResult((String) output);
    }
}
