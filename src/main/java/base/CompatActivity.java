package base;

import f.h_2;

/**
 * Base of the app's compat activities (the text editor extends it through BaseEditorActivity).
 */
public abstract class CompatActivity extends h_2 {
}
