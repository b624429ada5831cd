// Stand-in: AndroidX Startup Initializer (create, dependencies)
package app.startup;

import android.content.Context;

import java.util.List;

public interface StartupComponent<T> {
    T create(Context context);

    List<Class<? extends StartupComponent<?>>> dependencies();
}
