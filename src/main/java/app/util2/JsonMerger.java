/*
 * Shallow-merges two JSON objects into a new one.
 */
package app.util2;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonMerger {
    /**
     * Copies first, then second, so a key in both takes the second's value: {a:1,b:2} and {b:3}
     * give {a:1,b:3}. A null argument is skipped, and on JSONException the keys copied so far are
     * returned.
     */
    public static JSONObject merge(JSONObject first, JSONObject second) {
        JSONObject merged = new JSONObject();
        try {
            JSONObject[] sources = new JSONObject[]{first, second};
            for (int index = 0; index < 2; ++index) {
                JSONObject source = sources[index];
                if (source != null) {
                    Iterator<String> keys = source.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        merged.put(key, source.get(key));
                    }
                }
            }
        } catch (JSONException e) {
            Logger.e(e);
        }
        return merged;
    }
}
