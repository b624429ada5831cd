/*
 * Creates StartupComponent instances named in a metadata Bundle, building each component's
 * dependencies before the component itself. discoverComponents collects matching classes from the
 * bundle and calls initializeComponent on each. initializeComponent recurses through
 * dependencies(), stores each created result in components and returns the stored result on later
 * calls, and uses a set of classes under construction to detect cycles. One shared instance comes
 * from getInstance.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import com.obrara.animatext.stickers_maker.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import app.tracing.TraceHelper;

public final class AppInitializer {
    public static final Object instanceLock = new Object();
    public static volatile AppInitializer instance;

    public final Context appContext;
    public final HashMap components;
    public final HashSet discoveredClasses;

    public AppInitializer(Context context) {
        // Components receive this application context in create, whichever context was passed in.
        this.appContext = context.getApplicationContext();
        this.discoveredClasses = new HashSet();
        this.components = new HashMap();
    }

    public static AppInitializer getInstance(Context context) {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // instance, and the second check inside the lock stops two threads that both saw null from
        // each creating one.
        if (instance == null) {
            synchronized (instanceLock) {
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }
        return instance;
    }

    public final <T> T initializeComponent(Class<? extends StartupComponent<?>> cls, Set<Class<?>> set) {
        boolean tracing = TraceHelper.isEnabled();
        try {
            if (tracing) {
                Trace.beginSection(cls.getSimpleName());
            }
            // The set holds classes whose creation is still in progress along this call chain, so
            // meeting one again means a cycle. With A depending on B and B on A, initializing A
            // adds A, recurses into B, and B's dependency A is found here.
            if (set.contains(cls)) {
                throw new IllegalStateException(String.format("Cannot initialize %s. Cycle detected.", cls.getName()));
            }
            Object obj;
            if (!this.components.containsKey(cls)) {
                set.add(cls);
                try {
                    StartupComponent<?> component = (StartupComponent) cls.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
                    List dependencies = component.dependencies();
                    if (dependencies.isEmpty()) {
                        obj = component.create(this.appContext);
                        set.remove(cls);
                        this.components.put(cls, obj);
                    } else {
                        Iterator it = dependencies.iterator();
                        while (it.hasNext()) {
                            Class dependency = (Class) it.next();
                            if (!this.components.containsKey(dependency)) {
                                initializeComponent(dependency, set);
                            }
                        }
                        Object created = component.create(this.appContext);
                        set.remove(cls);
                        this.components.put(cls, created);
                        obj = created;
                    }
                } catch (Throwable throwable) {
                    // An error from a nested dependency, including a cycle, is caught here by each
                    // enclosing call, so it reaches the caller wrapped in StartupException.
                    throw new StartupException(throwable);
                }
            } else {
                obj = this.components.get(cls);
            }
            return (T) obj;
        } finally {
            Trace.endSection();
        }
    }

    public final void discoverComponents(Bundle bundle) {
        // Only bundle entries whose value equals this string resource count; the entry's key is
        // taken as the class name, and a null bundle discovers nothing.
        String string = this.appContext.getString(R.string.androidx_startup);
        if (bundle != null) {
            try {
                // One in-progress set is shared by all discovered classes; each successful
                // creation removes its class again.
                HashSet hashSet = new HashSet();
                for (String str : bundle.keySet()) {
                    if (string.equals(bundle.getString(str, null))) {
                        Class<StartupComponent> cls = StartupComponent.class;
                        Class<?> componentClass = Class.forName(str);
                        if (cls.isAssignableFrom(componentClass)) {
                            this.discoveredClasses.add(componentClass);
                        }
                    }
                }
                Iterator it = this.discoveredClasses.iterator();
                while (it.hasNext()) {
                    initializeComponent((Class) it.next(), hashSet);
                }
            } catch (ClassNotFoundException e) {
                throw new StartupException(e);
            }
        }
    }
}
