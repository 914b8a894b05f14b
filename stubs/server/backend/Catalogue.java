// Replacement for the app's back end (a stand-in, not the real server): the catalogue it ships (stubs/server/catalogue.json).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * The catalogue is one JSON object. Each member holding an array is a table of flat rows, each row
 * with a numeric "id" and links to other tables by "<table>_id"-style fields (e.g. a subject's
 * "syllabus_grade_id"); a member holding an object (e.g. "settings") is a single record. Members
 * whose names start with "_" are comments. Every string ending in an image extension is a file the
 * server serves under /files/ (a placeholder picture).
 */
public class Catalogue {

    private static final Pattern IMAGE = Pattern.compile("[A-Za-z0-9_./-]+\\.(png|jpg|jpeg|gif|webp)");

    public final JsonObject root;
    /** Relative paths of every image the catalogue names. */
    public final Set<String> images;

    public Catalogue(JsonObject root) {
        this.root = root;
        Set<String> found = new LinkedHashSet<>();
        collectImages(root, found);
        this.images = Collections.unmodifiableSet(found);
    }

    public static Catalogue load(Path file) throws IOException {
        return new Catalogue(JsonParser.parseString(Files.readString(file, StandardCharsets.UTF_8)).getAsJsonObject());
    }

    /** The rows of a table in file order; empty when the table is absent. */
    public List<JsonObject> table(String name) {
        List<JsonObject> rows = new ArrayList<>();
        JsonElement t = root.get(name);
        if (t != null && t.isJsonArray()) {
            for (JsonElement e : t.getAsJsonArray()) rows.add(e.getAsJsonObject());
        }
        return rows;
    }

    /** The row of a table with this id, or null. */
    public JsonObject row(String table, Integer id) {
        if (id == null) return null;
        for (JsonObject r : table(table)) {
            if (id.equals(integer(r, "id"))) return r;
        }
        return null;
    }

    /** The rows of a table whose field equals the value (compared as numbers). */
    public List<JsonObject> rows(String table, String field, Integer value) {
        List<JsonObject> out = new ArrayList<>();
        if (value == null) return out;
        for (JsonObject r : table(table)) {
            if (value.equals(integer(r, field))) out.add(r);
        }
        return out;
    }

    /** A single-record member such as "settings"; empty when absent. */
    public JsonObject record(String name) {
        JsonElement e = root.get(name);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    public static Integer integer(JsonObject row, String field) {
        if (row == null) return null;
        JsonElement e = row.get(field);
        if (e == null || e.isJsonNull()) return null;
        try {
            return e.getAsInt();
        } catch (RuntimeException notANumber) {
            return null;
        }
    }

    public static String text(JsonObject row, String field) {
        if (row == null) return null;
        JsonElement e = row.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** A list of numbers in a row (e.g. a package's subject_ids); empty when absent. */
    public static List<Integer> integers(JsonObject row, String field) {
        List<Integer> out = new ArrayList<>();
        JsonElement e = row == null ? null : row.get(field);
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsInt());
        }
        return out;
    }

    /** A list of strings in a row (e.g. a topic's instructions); empty when absent. */
    public static List<String> texts(JsonObject row, String field) {
        List<String> out = new ArrayList<>();
        JsonElement e = row == null ? null : row.get(field);
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsString());
        }
        return out;
    }

    private static void collectImages(JsonElement e, Set<String> into) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) collectImages(m.getValue(), into);
        } else if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) collectImages(x, into);
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String s = e.getAsString();
            if (IMAGE.matcher(s).matches() && !s.startsWith("/")) into.add(s);
        }
    }
}
