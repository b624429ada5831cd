/*
 * Dispatches a click by type and casts target to the matching class. Type 0 cancels the
 * ColorPickerFragment's dialog. Type 1 calls onBackPressed on what the ShopFragment's l() returns.
 * Any other type resets the EditorBottomNav selection and passes the clicked view's id to its
 * listener.
 */
package dialogs2;

import android.app.Dialog;
import android.view.View;

import com.obrara.wasticker.face_stickers.ui.widget.editor.navigation.EditorBottomNav;

import app.editor.listeners.BottomNavHandler;

import shop.ShopFragment;

import java.util.Objects;

public final class MultiClickListener implements android.view.View.OnClickListener
{
	public final int type;
	/**
	 * Its runtime class must match type, or the cast in onClick throws ClassCastException.
	 */
	public final Object target;
    public MultiClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }
    @Override
    public final void onClick(View view) {
        switch(type) {
            //Cancel
            case 0: {
                ColorPickerFragment fragment = (ColorPickerFragment) target;
                Objects.requireNonNull(fragment);
                ef.a_2.a.a("Cancel", new Object[0]);
                Dialog dialog = fragment.y0;
                Objects.requireNonNull(dialog);
                dialog.cancel();
                break;
            }
            //Shop Fragment
            case 1 : {
                ShopFragment fragment = (ShopFragment) target;
                fragment.l().onBackPressed();
                break;
            }
            default: {
                EditorBottomNav navigation = (EditorBottomNav) target;
                navigation.resetSelection();
                final EditorBottomNav.BottomNavListener listener = navigation.listener;
                // The clicked view's id is what BottomNavHandler.onItemSelected receives, so item
                // views are told apart by their ids.
                final int id = view.getId();
                ((BottomNavHandler) listener).onItemSelected(id);
                break;
            }
        }
    }
}
