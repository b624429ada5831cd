package crash;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.obrara.animatext.stickers_maker.ui.error.ErrorActivity;

/**
 * Default uncaught exception handler: logs the crash, opens ErrorActivity in a new task and ends
 * the crashed process.
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {

    public final Context context;

    public CrashHandler(Context context) {
        this.context = context;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Log.e("CrashHandler", "Uncaught exception in " + thread.getName(), throwable);
        Intent intent = new Intent(context, ErrorActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
