// Replacement for the app's back end (a stand-in, not the real server): a refused call, answered in the envelope with null data.
package backend;

public class ApiError extends RuntimeException {
    public static final String SESSION_ENDED = "Your session has ended, please log in again";

    public final String errorcode;

    public ApiError(String errorcode, String message) {
        super(message);
        this.errorcode = errorcode;
    }

    /** errorcode "3": the call is refused and the message is shown. */
    public static ApiError fail(String message) {
        return new ApiError("3", message);
    }

    /** errorcode "2": the app clears its session and goes back to login. */
    public static ApiError sessionEnded() {
        return new ApiError("2", SESSION_ENDED);
    }
}
