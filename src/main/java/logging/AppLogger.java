/*
 * Wraps android.util.Log behind one tagged Logger that is exposed under several field names, so
 * callers using any of those names share one tag. Every method passes its message through format
 * and writes it at debug, info, warn or error level.
 */
package logging;

import android.util.Log;

/**
 * The app's logger. All the static fields name the same Logger, which writes to logcat under one
 * tag; a message is formatted with String.format only when arguments are given.
 */
public final class AppLogger {
    public static final Logger logger = new Logger("StickersMaker");
    /**
     * Each alias holds the same object as logger, so comparing any two of them with == gives true.
     */
    public static final Logger instance = logger;
    public static final Logger INSTANCE = logger;
    public static final Logger log = logger;
    public static final Logger tree = logger;
    public static final Logger delegate = logger;

    private AppLogger() {
    }

    public static final class Logger {
        public final String tag;

        public Logger(String tag) {
            this.tag = tag;
        }

        private static String format(String message, Object... args) {
            // With no arguments the message skips String.format, so a literal % in it is logged
            // unchanged.
            if (args == null || args.length == 0) {
                return message;
            }
            // A malformed pattern or a mismatched argument makes String.format throw. The raw
            // message is logged instead, so formatting never stops a log call; for example,
            // format("%d items", "x") returns "%d items".
            try {
                return String.format(message, args);
            } catch (RuntimeException e) {
                return message;
            }
        }

        /**
         * log, debug and d make the same debug-level call; info and i are alike, and so are error
         * and e.
         */
        public void log(String message, Object... args) {
            Log.d(tag, format(message, args));
        }

        public void debug(String message, Object... args) {
            Log.d(tag, format(message, args));
        }

        public void d(String message, Object... args) {
            Log.d(tag, format(message, args));
        }

        public void info(String message, Object... args) {
            Log.i(tag, format(message, args));
        }

        public void i(String message, Object... args) {
            Log.i(tag, format(message, args));
        }

        public void warn(String message, Object... args) {
            Log.w(tag, format(message, args));
        }

        public void error(String message, Object... args) {
            Log.e(tag, format(message, args));
        }

        public void e(String message, Object... args) {
            Log.e(tag, format(message, args));
        }
    }
}
