/*
 * Answers user-agent and heartbeat-flush requests by submitting UserAgentTask or
 * HeartBeatFlushTask to the supplied executor. When the context is not ready, it returns Tasks
 * that are already complete. Storage is reached through a provider keyed by the given name.
 * Flushes are skipped when no GestureTracker listeners are registered.
 */
package heartbeat;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Set;
import java.util.concurrent.Executor;

import compat.ContextState;
import libversion.VersionInfoProvider;
import provider.EventItem;

public final class HeartBeatController implements UserAgentSource, HeartBeatFlusher {
  public final Context context;
  public final EventItem<HeartBeatStorage> storageProvider;
  public final Set<GestureTracker> listeners;
  public final Executor executor;
  public final EventItem<VersionInfoProvider> userAgentProvider;

  public HeartBeatController(
      final Context context,
      final String name,
      Set<GestureTracker> listeners,
      EventItem<VersionInfoProvider> userAgentProvider,
      Executor executor) {
    // Each get() constructs a fresh HeartBeatStorage for this context and name.
    this.storageProvider = () -> new HeartBeatStorage(context, name);
    this.listeners = listeners;
    this.executor = executor;
    this.userAgentProvider = userAgentProvider;
    this.context = context;
  }

  @Override
  public final Task<String> getUserAgent() {
    if (!ContextState.isReady(context)) {
      // Callers get an already-completed Task holding an empty string.
      return Tasks.forResult("");
    }
    return Tasks.call(executor, new UserAgentTask(this));
  }

  public final Task<Void> flushHeartBeats() {
    // size() is never negative, so this branch catches only an empty listener set.
    if (listeners.size() <= 0) {
      return Tasks.forResult(null);
    } else if (!ContextState.isReady(context)) {
      return Tasks.forResult(null);
    }
    return Tasks.call(executor, new HeartBeatFlushTask(this));
  }
}
