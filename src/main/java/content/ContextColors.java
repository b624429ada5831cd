package content;

import android.content.Context;

/**
 * Reads a color resource with the context's theme.
 */
public final class ContextColors {

    private ContextColors() {
    }

    public static int getColor(Context context, int colorRes) {
        return context.getResources().getColor(colorRes, context.getTheme());
    }
}
