// Stand-in: Firebase Firelog logger; records nothing
package firelog;

public final class FirelogLogger {
    public final FirelogOptions options;

    public FirelogLogger(FirelogOptions options) {
        this.options = options;
    }
}
