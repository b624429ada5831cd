// Stand-in: Firebase Crashlytics deferred native component holder; holds whatever is set, reports nothing
package nativecrash;

import java.util.concurrent.atomic.AtomicReference;

public final class CrashlyticsNativeHolder {
    public final AtomicReference<NativeComponent> component = new AtomicReference<>();
}
