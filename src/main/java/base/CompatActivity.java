package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the editor screens: an AppCompat activity with the support fragment manager.
 */
public abstract class CompatActivity extends AppCompatActivity {
}
