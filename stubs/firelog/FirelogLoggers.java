// Stand-in: Firebase Firelog loggers holder (the shared cache)
package firelog;

public final class FirelogLoggers {
    public static FirelogLoggerCache cache;
}
