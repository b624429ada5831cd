/*
 * Builds a HeartBeatController from a component request, using the app's key as the storage name.
 * It also pulls the context, the GestureTracker set, a VersionInfoProvider provider and an
 * executor qualified by the container given at construction.
 */
package heartbeat;

import android.content.Context;

import java.util.concurrent.Executor;

import components.AnnotationHolder;
import components.ComponentContainer;
import components.Descriptor;
import components.Request;
import core.AppInstance;
import libversion.VersionInfoProvider;

public final class HeartBeatRegistrar implements Descriptor {
    public final ComponentContainer container;

    public HeartBeatRegistrar(ComponentContainer container) {
        this.container = container;
    }

    @Override
    public final Object create(Request request) {
        ComponentContainer container = this.container;
        // The request is cast to AnnotationHolder, so any other Request implementation throws
        // ClassCastException here.
        AnnotationHolder componentContainer_Holder = (AnnotationHolder) request;

        Context context = componentContainer_Holder.get(Context.class);
        AppInstance app = componentContainer_Holder.get(AppInstance.class);
        // The container stored at construction serves only as the qualifier for looking up the
        // executor.
        return new HeartBeatController(context, app.getKey(), componentContainer_Holder.setOf(GestureTracker.class), componentContainer_Holder.getProvider(VersionInfoProvider.class), (Executor) componentContainer_Holder.getQualified(container));
    }
}
