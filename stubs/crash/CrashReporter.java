// Stand-in: Firebase Crashlytics (crash reporting); records nothing
package crash;

public final class CrashReporter {
    private static final CrashReporter INSTANCE = new CrashReporter();

    public static CrashReporter getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
    }
}
