/*
 * One shared click listener that ignores clicks; setting it still makes a view clickable, so
 * clicks stop there.
 */
package app.editor2;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener instance = new NoOpClickListener();

    @Override
    public final void onClick(View v) {
        // Does nothing
    }
}
