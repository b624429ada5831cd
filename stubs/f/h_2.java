// Stand-in: AndroidX AppCompatActivity under its obfuscated name; obfuscated accessors call the real ones
package f;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

public class h_2 extends AppCompatActivity {
    /** getSupportFragmentManager */
    public final FragmentManager u() {
        return getSupportFragmentManager();
    }
}
