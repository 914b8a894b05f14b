// Replacement for the app's back end (a stand-in, not the real server): one request as the server received and parsed it.
package backend;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * What one call carried. Every received request is kept in {@link BackendServer#requests}, so tests
 * can check what the app sent. Form, JSON and multipart bodies all end up in {@link #fields} as text
 * (JSON numbers as their text, nested JSON as its JSON text); multipart file parts in {@link #files}.
 */
public class Request {

    /** One uploaded multipart part that carried a file name. */
    public static class Part {
        public final String name;
        public final String filename;
        public final String contentType;
        public final byte[] bytes;

        public Part(String name, String filename, String contentType, byte[] bytes) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    public final String method;
    /** The path exactly as received, e.g. "/user/loginV2". */
    public final String path;
    /** The ApiService path this request matched, e.g. "user/dashboardnew/{user_id}"; null when none. */
    public String endpoint;
    public final Map<String, String> query;
    public final Map<String, String> fields;
    /** Header names in lower case, first value only. */
    public final Map<String, String> headers;
    public final Map<String, Part> files;
    /** Path parameters by the names ApiService gives them. */
    public final Map<String, String> pathParams = new LinkedHashMap<>();
    public final String contentType;
    public final byte[] body;

    public Request(String method, String path, Map<String, String> query, Map<String, String> fields,
                   Map<String, String> headers, Map<String, Part> files, String contentType, byte[] body) {
        this.method = method;
        this.path = path;
        this.query = Collections.unmodifiableMap(query);
        this.fields = Collections.unmodifiableMap(fields);
        this.headers = Collections.unmodifiableMap(headers);
        this.files = Collections.unmodifiableMap(files);
        this.contentType = contentType;
        this.body = body;
    }

    /** A body field, else a query parameter, else null. */
    public String param(String name) {
        String v = fields.get(name);
        return v != null ? v : query.get(name);
    }

    public String path(String name) {
        return pathParams.get(name);
    }

    public String header(String name) {
        return headers.get(name.toLowerCase());
    }

    @Override
    public String toString() {
        return method + " " + path + " query=" + query + " fields=" + fields
                + (files.isEmpty() ? "" : " files=" + files.keySet());
    }
}
