/*
 * Handles two save clicks, chosen by type. Type 0 copies the picker's current color into the
 * ColorPickerFragment's listener, calls onDone on its colorState and cancels the dialog. Any other
 * type checks the ShopFragment's name input and creates a new Pack through its view model's
 * repository.
 */
package dialogs2;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;

import animationsettings.ColorDialogListener;

import com.obrara.animatext.stickers_maker.data.db.model.Pack;
import com.obrara.animatext.stickers_maker.data.model.color.CombinedColor;

import shop.ShopFragment;
import shop.ShopViewModel;

import java.util.Objects;

public final class PickerSaveClickListener implements android.view.View.OnClickListener {

    public final int type;
    public final Fragment target;
    public PickerSaveClickListener(Fragment target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch(type) {
            // Add Save
            case 0: {
                final ColorPickerFragment fragment = ((ColorPickerFragment) target);
                CombinedColor color = (CombinedColor) fragment.colorPicker.presenter.d;
                ef.a_2.a.a("Add Save with color %s", new Object[]{color.toString()});
                ((ColorDialogListener) fragment.listener).color.updateColor(color);
                ((ColorDialogListener) fragment.listener).colorState.onDone();
                Dialog dialog = fragment.y0;
                Objects.requireNonNull(dialog);
                dialog.cancel();
                break;
            }
            default : {
                ShopFragment fragment = (ShopFragment) target;
                // A null text throws NullPointerException, so only a non-null empty name reaches
                // the missing-name branch.
                final String name = Objects.requireNonNull(fragment.binding.nameInput.getText()).toString();
                final String description = Objects.requireNonNull(fragment.binding.descriptionInput.getText()).toString();
                final ShopViewModel viewModel = fragment.viewModel;
                Objects.requireNonNull(viewModel);
                // An empty name sets nameMissing to true and creates no pack, while an empty
                // description is accepted.
                if(name.isEmpty()) {
                    viewModel.nameMissing.j(Boolean.valueOf(true));
                } else {
                    // An empty description is stored as a single space, not as an empty string.
                    String packDescription = description.isEmpty()?" ":description;
                    // The new id is one above the DAO's current maximum; for example, a maximum of
                    // 4 gives id 5.
                    int id = viewModel.repository.dao.getMaxId()+1;
                    viewModel.currentPack = new Pack(id, name, packDescription, 1);
                    viewModel.repository.dao.insert(viewModel.currentPack);
                    // packCreated is set to true only after the insert call returns.
                    viewModel.packCreated.j(Boolean.valueOf(true));
                }
                break;
            }
        }
    }
}
