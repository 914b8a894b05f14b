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
    /** The HTTP status the envelope goes out with. */
    public final int status;

    public Reply(String errorcode, String message, Object data) {
        this(200, errorcode, message, data);
    }

    public Reply(int status, String errorcode, String message, Object data) {
        this.status = status;
        this.errorcode = errorcode;
        this.message = message;
        this.data = data;
    }

    public static Reply ok(String message, Object data) {
        return new Reply("0", message, data);
    }
}
