// Stand-in: Google Mobile Ads ad loader base (internal); makes request builders
package app.info;

import android.content.Context;

import java.util.concurrent.Executor;

public abstract class BaseRequestFactory {
    public final RequestComponent component = new RequestComponent();

    public BaseRequestFactory(Context context, Executor executor, Clock clock, Scheduler scheduler,
            DestinationRegistry destinationRegistry, Store store, ClientInfo logger) {
    }

    public abstract RequestBuilder createBuilder(Request request, RequestOptions options);
}
