// Stand-in: AndroidX ActivityResultCallback under its obfuscated name; onActivityResult calls b()
package androidx.activity.result;

public interface b_2 extends ActivityResultCallback<Object> {
    /** onActivityResult */
    void b(Object result);

    @Override
    default void onActivityResult(Object result) {
        b(result);
    }
}
