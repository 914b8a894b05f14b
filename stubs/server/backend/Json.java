// Replacement for the app's back end (a stand-in, not the real server): builds the JSON objects of its answers.
package backend;

import java.util.LinkedHashMap;
import java.util.Map;

final class Json {

    private Json() {
    }

    /** An ordered JSON object from key, value, key, value, ...; null values are written as null. */
    static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }

    /** Number as JSON text for the model fields typed String (e.g. grade_id); null stays null. */
    static String str(Integer n) {
        return n == null ? null : n.toString();
    }
}
