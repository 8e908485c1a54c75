// Stand-in for the AdColony SDK's JSON reader (com.adcolony.sdk.JsonUtils) over the project's JsonWrapper.
package com.adcolony.sdk;

import unnamed.JsonWrapper;

public class JsonUtils {
    public static int getInt(JsonWrapper json, String key) {
        return json.optInt(key);
    }

    public static String getString(JsonWrapper json, String key) {
        return json.optString(key);
    }

    public static boolean getBoolean(JsonWrapper json, String key) {
        return json.optBoolean(key);
    }
}
