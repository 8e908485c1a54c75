/*
 * Static JSON helpers that swallow JSONException and still return or fill the object.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {
    public static JSONObject createBounds(int x, int y, int width, int height) {
        JSONObject bounds = new JSONObject();
        try {
            bounds.put("x", x);
            bounds.put("y", y);
            bounds.put("width", width);
            bounds.put("height", height);
        } catch (JSONException ignored) {
        }
        return bounds;
    }

    public static void putResource(JSONObject object, String name, ResourceUrl resource) {
        try {
            // Stores the URL's external form string. resource must be non-null, because only
            // JSONException is caught and a NullPointerException would escape.
            object.put(name, resource.getUrl().toExternalForm());
        } catch (JSONException ignored) {
        }
    }
}
