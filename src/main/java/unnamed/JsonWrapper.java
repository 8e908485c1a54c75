/*
 * Wraps one org.json JSONObject and runs most reads and writes inside synchronized blocks on that
 * object, so callers going through the same wrapper see each get or put as one step. Getters
 * include opt methods that fall back to org.json defaults or a given default, OrEmpty and OrNull
 * methods for missing or mistyped values, and plain get methods that throw JSONException. Nested
 * objects are handed back in new wrappers around the same inner JSONObject, and putAll merges
 * another wrapper in under a fixed lock order.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A thread-safe wrapper class for handling JSON objects.
 */
public class JsonWrapper {
    /**
     * The monitor for every synchronized method; a wrapper around a nested object locks that
     * nested object, not its parent.
     */
    public final JSONObject json;

    public JsonWrapper() {
        this(new JSONObject());
    }

    public JsonWrapper(@NonNull String jsonString) throws JSONException {
        this(new JSONObject(jsonString));
    }

    public JsonWrapper(@NonNull Map<?, ?> map) {
        this(new JSONObject(map));
    }

    /**
     * Rejects null up front so every later synchronized block has a monitor; the delegating
     * constructors always pass a freshly built JSONObject.
     */
    public JsonWrapper(@NonNull JSONObject jsonObject) throws NullPointerException {
        if (jsonObject == null) {
            throw new NullPointerException();
        }
        json = jsonObject;
    }

    /**
     * Scans the keys under the lock and compares with key.equals, so a null key throws
     * NullPointerException unless the object is empty.
     */
    public boolean has(String key) {
        synchronized (json) {
            Iterator<String> iterator = keys();
            while (iterator.hasNext()) {
                if (key.equals(iterator.next())) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * keys, length and getJson take no lock themselves; has, putAll and toMap call keys while
     * already holding the monitor.
     */
    public final Iterator<String> keys() {
        return json.keys();
    }

    /**
     * Missing or unconvertible values fall back to org.json defaults: false here, NaN for
     * optDouble, 0 for optInt and the empty string for optString.
     */
    public boolean optBoolean(String key) {
        synchronized (json) {
            return json.optBoolean(key);
        }
    }

    public double optDouble(String key) {
        synchronized (json) {
            return json.optDouble(key);
        }
    }

    public int optInt(String key) {
        synchronized (json) {
            return json.optInt(key);
        }
    }

    public int optIntOrDefault(String key, int defaultValue) {
        synchronized (json) {
            return json.optInt(key, defaultValue);
        }
    }

    /**
     * A missing or non-array value gives a new empty wrapper that is not attached to this object,
     * so items added to it never appear here; getJsonArrayOrNull returns null instead.
     */
    public JsonArrayWrapper optJsonArrayOrEmpty(String key) {
        synchronized (json) {
            JSONArray jsonArray = json.optJSONArray(key);
            if (null != jsonArray) {
                return new JsonArrayWrapper(jsonArray);
            }
            return new JsonArrayWrapper();
        }
    }

    public JsonArrayWrapper getJsonArrayOrNull(String key) {
        synchronized (json) {
            JSONArray jsonArray = json.optJSONArray(key);
            if (null != jsonArray) {
                return new JsonArrayWrapper(jsonArray);
            }
            return null;
        }
    }

    /**
     * Found objects are wrapped without copying, so writes through the result change this object's
     * nested value; a missing one gives a detached empty wrapper.
     */
    public JsonWrapper optJsonObjectOrEmpty(String key) {
        synchronized (json) {
            JSONObject jsonObject = json.optJSONObject(key);
            if (null != jsonObject) {
                return new JsonWrapper(jsonObject);
            }
            return new JsonWrapper();
        }
    }

    public JsonWrapper getJsonObjectOrNull(String key) {
        synchronized (json) {
            JSONObject jsonObject = json.optJSONObject(key);
            if (null != jsonObject) {
                return new JsonWrapper(jsonObject);
            }
            return null;
        }
    }

    public String optString(final String key) {
        synchronized (json) {
            return json.optString(key);
        }
    }

    /**
     * isNull is true both for a missing key and for an explicit JSON null, so both come back as
     * null.
     */
    public Object getValueOrNull(final String key) {
        synchronized (json) {
            if (json.isNull(key)) {
                return null;
            }
            return json.opt(key);
        }
    }

    public double optDoubleOrDefault(String key, double defaultValue) {
        synchronized (json) {
            return json.optDouble(key, defaultValue);
        }
    }

    public long optLongOrDefault(String key, long defaultValue) {
        synchronized (json) {
            return json.optLong(key, defaultValue);
        }
    }

    public boolean optBooleanOrDefault(String key, boolean defaultValue) {
        synchronized (json) {
            return json.optBoolean(key, defaultValue);
        }
    }

    public JSONObject getJson() {
        return json;
    }

    public JsonWrapper putDouble(String key, double value) throws JSONException {
        synchronized (json) {
            json.put(key, value);
            return this;
        }
    }

    public JsonWrapper putInt(String key, int value) throws JSONException {
        synchronized (json) {
            json.put(key, value);
            return this;
        }
    }

    public JsonWrapper putLong(String key, long value) throws JSONException {
        synchronized (json) {
            json.put(key, value);
            return this;
        }
    }

    /**
     * A missing key or a value org.json cannot convert throws JSONException, which is turned into
     * null; the lock is released before the catch runs.
     */
    public Boolean getBooleanOrNull(String key) {
        try {
            synchronized (json) {
                return json.getBoolean(key);
            }
        } catch (JSONException ignore) {
            return null;
        }
    }

    public Integer getIntOrNull(String key) {
        try {
            synchronized (json) {
                return json.getInt(key);
            }
        } catch (JSONException ignore) {
            return null;
        }
    }

    public JsonWrapper putString(String key, String value) throws JSONException {
        synchronized (json) {
            json.put(key, value);
            return this;
        }
    }

    public JsonWrapper putBoolean(String key, boolean value) throws JSONException {
        synchronized (json) {
            json.put(key, value);
            return this;
        }
    }

    public int length() {
        return json.length();
    }

    public int getInt(String key) throws JSONException {
        synchronized (json) {
            return json.getInt(key);
        }
    }

    /**
     * Put int if not exists.
     *
     * @return true if put was successful
     */
    public boolean putIntIfAbsent(String key, int value) throws JSONException {
        synchronized (json) {
            // The check and the put share one lock, so two callers using this wrapper cannot both
            // find the key missing and both write.
            if (!json.has(key)) {
                json.put(key, value);
                return true;
            }
            return false;
        }
    }

    public JsonArrayWrapper getJsonArray(String key) throws JSONException {
        synchronized (json) {
            return new JsonArrayWrapper(json.getJSONArray(key));
        }
    }

    public JsonWrapper putJsonArray(String key, JsonArrayWrapper value) throws JSONException {
        synchronized (json) {
            json.put(key, value.getArray());
            return this;
        }
    }

    public JsonWrapper putJsonObject(String key, JsonWrapper value) throws JSONException {
        synchronized (json) {
            // Stores the other wrapper's JSONObject itself, since getJson returns its field, so
            // later writes through either wrapper change the same nested object while locking
            // different monitors.
            json.put(key, value.getJson());
            return this;
        }
    }

    /**
     * Takes the lock shared by all merges, then this object and then the source, so two merges in
     * opposite directions cannot each hold one object and wait for the other. Existing keys are
     * overwritten, and values that cannot be copied are skipped.
     */
    public void putAll(JsonWrapper jsonWrapper) {
        if (null == jsonWrapper) {
            return;
        }
        synchronized (JsonWrapper.class) {
            synchronized (json) {
                synchronized (jsonWrapper.json) {
                    Iterator<String> keys = jsonWrapper.keys();
                    while (keys.hasNext()) {
                        String nextKey = keys.next();
                        try {
                            // Keys come from the source under its lock, so get finds each one; a
                            // failing put skips only that key and the loop goes on.
                            json.put(nextKey, jsonWrapper.json.get(nextKey));
                        } catch (JSONException ignore) {

                        }
                    }
                }
            }
        }
    }

    public Map<String, String> toMap() {
        Map<String, String> result = new HashMap<>();

        synchronized (json) {
            Iterator<String> keys = keys();

            while (keys.hasNext()) {
                String key = keys.next();
                // optString re-enters the monitor already held, which Java allows since monitors
                // are reentrant; every value, nested ones included, becomes its string form.
                String value = optString(key);
                result.put(key, value);
            }
        }
        return result;
    }

    public long getLong(String key) throws JSONException {
        synchronized (json) {
            return json.getLong(key);
        }
    }

    public String getString(String key) throws JSONException {
        synchronized (json) {
            return json.getString(key);
        }
    }


    public void remove(String key) {
        synchronized (json) {
            json.remove(key);
        }
    }

    @Override
    public String toString() {
        synchronized (json) {
            return json.toString();
        }
    }

}
