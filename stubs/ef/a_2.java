// Stand-in: Timber logging facade (Timber.Forest); formats the message and writes it to android.util.Log
package ef;

import android.util.Log;

public final class a_2 {
    public static final a_3 a = new a_3();

    public static final class a_3 {
        private static final String TAG = "App";

        private static String format(String message, Object... args) {
            if (message == null) {
                return "null";
            }
            return args == null || args.length == 0 ? message : String.format(message, args);
        }

        /** d(message, args) */
        public void a(String message, Object... args) {
            Log.d(TAG, format(message, args));
        }

        /** e(message, args) */
        public void b(String message, Object... args) {
            Log.e(TAG, format(message, args));
        }

        /** i(message, args) */
        public void d(String message, Object... args) {
            Log.i(TAG, format(message, args));
        }

        /** w(message, args) */
        public void e(String message, Object... args) {
            Log.w(TAG, format(message, args));
        }
    }
}
