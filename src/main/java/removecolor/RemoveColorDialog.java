/*
 * Reuses the generic TextDialog layout as a confirmation for removing a color by setting its
 * title, message and positive label, then attaches click handlers to both buttons.
 */
package removecolor;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.obrara.animatext.stickers_maker.R;

import dialog.TextDialog;

public class RemoveColorDialog extends TextDialog {

    public RemoveColorListener listener;
    public boolean shouldRemove;

    @Override
    public final void S(View view, Bundle savedInstanceState) {
        // The base setup runs before the bound views are customised.
        super.S(view, savedInstanceState);

        ((TextView) this.binding.titleText).setText(R.string.remove_color);
        ((TextView) this.binding.messageText).setText(R.string.are_you_sure);
        ((TextView) this.binding.positiveButton).setText(R.string.remove);

        ((TextView) this.binding.negativeButton).setOnClickListener(new app.language.EditorClickListener(this, 1));

        ((TextView) this.binding.positiveButton).setOnClickListener(new app.language.ToolbarClickListener(this, 1));
    }

    /**
     * Declares no methods and serves only as the type of the listener field.
     */
    public interface RemoveColorListener {

    }
}
