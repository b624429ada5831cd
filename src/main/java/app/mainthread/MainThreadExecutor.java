package app.mainthread;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Enum that implements {@link Executor} and schedules commands on the main thread. */
public enum MainThreadExecutor implements Executor {
  INSTANCE;

  /**
   * Posting always queues the runnable for a later loop pass, even when called on the main thread,
   * so it never runs inline.
   */
  @SuppressLint("ThreadPoolCreation")
  public static final Handler handler = new Handler(Looper.getMainLooper());

  @Override
  public final void execute(Runnable runnable) {
    handler.post(runnable);
  }
}
