// Stand-in: AndroidX ViewModelProvider under its obfuscated name; get() through the real provider
package androidx.lifecycle;

public class g0_2 extends ViewModelProvider {
    public g0_2(ViewModelStoreOwner owner) {
        super(owner);
    }

    /** get(modelClass) */
    public <T extends ViewModel> T a(Class<T> modelClass) {
        return get(modelClass);
    }
}
