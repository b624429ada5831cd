// Stand-in: Kotlin Result failure (d = createFailure)
package app.info;

public final class zl0 {
    public final Throwable a;

    public zl0(Throwable exception) {
        a = exception;
    }

    public static Object d(Throwable exception) {
        return new zl0(exception);
    }
}
