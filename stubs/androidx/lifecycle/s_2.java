// Stand-in: AndroidX LiveData Observer under its obfuscated name; onChanged calls e()
package androidx.lifecycle;

public interface s_2 extends Observer<Object> {
    /** onChanged */
    void e(Object value);

    @Override
    default void onChanged(Object value) {
        e(value);
    }
}
