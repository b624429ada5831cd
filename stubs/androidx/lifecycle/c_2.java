// Stand-in: AndroidX DefaultLifecycleObserver under its obfuscated name; the real lifecycle events call the obfuscated callbacks
package androidx.lifecycle;

public interface c_2 extends FullLifecycleObserver {
    /** onCreate */
    void l();

    void onStart(m_2 owner);

    /** onResume */
    void v();

    /** onPause */
    void w();

    void onStop(m_2 owner);

    void onDestroy(m_2 owner);

    static m_2 owner(LifecycleOwner owner) {
        return owner instanceof m_2 ? (m_2) owner : owner::getLifecycle;
    }

    @Override
    default void onCreate(LifecycleOwner owner) {
        l();
    }

    @Override
    default void onStart(LifecycleOwner owner) {
        onStart(owner(owner));
    }

    @Override
    default void onResume(LifecycleOwner owner) {
        v();
    }

    @Override
    default void onPause(LifecycleOwner owner) {
        w();
    }

    @Override
    default void onStop(LifecycleOwner owner) {
        onStop(owner(owner));
    }

    @Override
    default void onDestroy(LifecycleOwner owner) {
        onDestroy(owner(owner));
    }
}
