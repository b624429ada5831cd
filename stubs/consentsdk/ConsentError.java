// Stand-in: UMP FormError as the GDPR screen sees it (code and message)
package consentsdk;

public class ConsentError {
    public final int code;
    public final String message;

    public ConsentError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
