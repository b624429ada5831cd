/*
 * Holds the views of one language row: root and container layouts, the language name text, and
 * separate top and bottom line views. The constructor copies each argument into its final field.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of item_language. root and container are the same view.
 */
public final class ItemLanguageBinding {
    public final ConstraintLayout root;
    public final View bottomLine;
    public final ConstraintLayout container;
    public final TextView name;
    public final View topLine;

    public ItemLanguageBinding(ConstraintLayout root, View bottomLine, ConstraintLayout container,
            TextView name, View topLine) {
        this.root = root;
        this.bottomLine = bottomLine;
        this.container = container;
        this.name = name;
        this.topLine = topLine;
    }
}
