/*
 * Passes all of its dependencies to the base class and creates each request's builder by taking a
 * builder from component and setting the request and options on it.
 */
package app.info;

import android.content.Context;

import java.util.concurrent.Executor;

public final class RequestFactory extends BaseRequestFactory {
    @Override
    public final RequestBuilder createBuilder(Request request, RequestOptions options) {
        RequestBuilderImpl builder = component.newBuilder();
        // The request and options are assigned directly to the builder's fields before it is
        // returned.
        builder.request = request;
        builder.options = options;
        return builder;
    }

    public RequestFactory(Context context, Executor executor, Clock clock, Scheduler scheduler, DestinationRegistry destinationRegistry, Store store, ClientInfo logger) {
        super(context, executor, clock, scheduler, destinationRegistry, store, logger);
    }
}
