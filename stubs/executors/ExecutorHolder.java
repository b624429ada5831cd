// Stand-in: Firebase common shared executor holder
package executors;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ExecutorHolder {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "firebase-shared");
        thread.setDaemon(true);
        return thread;
    });
}
