package unnamed;

import java.util.HashSet;

import org.json.JSONObject;

/**
 * Keywords are copied into a new set, so later changes to the caller's set are not seen. The
 * params object is shared, not copied. A null keywords set throws.
 */
public abstract class AdRequestBase extends JsonRequestTask {

    public final long expiryMillis;
    public final HashSet<String> keywords;
    public final JSONObject params;

    public AdRequestBase(
            JsonRequestTask.JsonHolder requestHolder,
            HashSet<String> keywords,
            JSONObject params,
            long expiryMillis
    ) {
        super(requestHolder);
        this.keywords = new HashSet<String>(keywords);
        this.params = params;
        this.expiryMillis = expiryMillis;
    }
}
