// Stand-in: Google Mobile Ads shared executors (internal); both run tasks on the calling thread
package app.info;

import java.util.concurrent.Executor;

public final class SharedExecutors {
    public static final Executor primary = Runnable::run;
    public static final Executor secondary = Runnable::run;
}
