/*
 * Wraps an attribute map and renders it as JSON text.
 */
package unnamed;

import java.util.Map;

import org.json.JSONObject;

class JsonAttributes {
    Map<String, Object> data;

    @Override
    public String toString() {
        return new JSONObject(data).toString();
    }
}
