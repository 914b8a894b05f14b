// Replacement for the app's back end (a stand-in, not the real server): one answer in the app's envelope.
package backend;

/**
 * {"errorcode": code, "message": message, "data": data}. Success is "0"; a failure is "3" with a
 * human message and null data; "2" makes the app log the student out.
 */
public class Reply {
    public final String errorcode;
    public final String message;
    public final Object data;

    public Reply(String errorcode, String message, Object data) {
        this.errorcode = errorcode;
        this.message = message;
        this.data = data;
    }

    public static Reply ok(String message, Object data) {
        return new Reply("0", message, data);
    }
}
