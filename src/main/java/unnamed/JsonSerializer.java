package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * The app's JSON parser (Gson): only fields marked with Gson's Expose are read.
 */
public final class JsonSerializer {
    private static final JsonSerializer INSTANCE = new JsonSerializer();

    private final Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

    private JsonSerializer() {
    }

    public static JsonSerializer getInstance() {
        return INSTANCE;
    }

    public <T> T fromJson(String json, Class<T> type) {
        return this.gson.fromJson(json, type);
    }
}
