// Stand-in: AndroidX ActivityResultLauncher returned by Fragment.registerForActivityResult under its obfuscated name; launches through the real launcher
package androidx.fragment.app;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.app.ActivityOptionsCompat;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class q_2 extends ActivityResultLauncher<Object> {
    private final ActivityResultLauncher launcher;
    private final ActivityResultContract contract;

    q_2(ActivityResultLauncher launcher, ActivityResultContract contract) {
        this.launcher = launcher;
        this.contract = contract;
    }

    /** launch(input) */
    public void a(Object input) {
        launcher.launch(input);
    }

    /** launch(input), as the image picker callers name it */
    public void d(Object input) {
        launcher.launch(input);
    }

    @Override
    public void launch(Object input, ActivityOptionsCompat options) {
        launcher.launch(input, options);
    }

    @Override
    public void unregister() {
        launcher.unregister();
    }

    @Override
    public ActivityResultContract<Object, ?> getContract() {
        return contract;
    }
}
