package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's main screens; screens that send intents for a result build on it.
 */
public abstract class BaseActivity extends AppCompatActivity {
}
