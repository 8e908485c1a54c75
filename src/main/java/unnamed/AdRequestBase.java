package unnamed;

import java.util.HashSet;

import org.json.JSONObject;

/**
 * Keywords are copied into a new set, so later changes to the caller's set are not seen. The
 * params object is shared, not copied. A null set of session ids throws.
 */
public abstract class AdRequestBase extends JsonRequestTask {

    public final long timestamp;
    public final HashSet<String> sessionIds;
    public final JSONObject params;

    public AdRequestBase(
            JsonRequestTask.JsonHolder requestHolder,
            HashSet<String> sessionIds,
            JSONObject params,
            long timestamp
    ) {
        super(requestHolder);
        this.sessionIds = new HashSet<String>(sessionIds);
        this.params = params;
        this.timestamp = timestamp;
    }
}
