/*
 * Builds the create-pack screen from the edit-pack layout and wires it to a ShopViewModel. The
 * save and back buttons get listeners of kind 1, and two observed flags of the view model drive
 * the rest. When nameMissing turns true, the name field shows an error. When packCreated turns
 * true, the pack listener runs against the save button.
 */
package shop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.o_2;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.obrara.animatext.stickers_maker.R;
import com.obrara.animatext.stickers_maker.ui.MainActivity;

import dialogs.PackClickListener;
import dialogs2.MultiClickListener;
import dialogs2.PickerSaveClickListener;

/**
 * Creates a new pack from a name and a description (stored as the pack's author), laid out like
 * the edit-pack screen. Once the pack is stored it opens in place of this screen.
 */
public class ShopFragment extends o_2 {

    public static final int INITIAL_STATE = 0;

    public Binding binding;
    public ShopViewModel viewModel;

    /**
     * Holds the views found by id in the inflated layout; an id absent from the layout leaves its
     * field null.
     */
    public static final class Binding {
        public final View root;
        public final EditText nameInput;
        public final EditText descriptionInput;
        public final View saveButton;
        public final View backButton;

        public Binding(View root) {
            this.root = root;
            this.nameInput = root.findViewById(R.id.pack_name_et);
            this.descriptionInput = root.findViewById(R.id.author_name_et);
            this.saveButton = root.findViewById(R.id.create_pack_btn);
            this.backButton = root.findViewById(R.id.backArrow);
        }
    }

    @Override
    public View H(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Scoped to this fragment, so one view model serves every view this fragment creates.
        viewModel = new ViewModelProvider(this).get(ShopViewModel.class);
        // attachToRoot is false because the container attaches the returned root itself.
        binding = new Binding(inflater.inflate(R.layout.fragment_edit_pack, container, false));
        return binding.root;
    }

    @Override
    public void S(View view, Bundle savedInstanceState) {
        ((MainActivity) a0()).hideAppBarLayout();
        binding.saveButton.setOnClickListener(new PickerSaveClickListener(this, 1));
        binding.backButton.setOnClickListener(new MultiClickListener(this, 1));
        viewModel.nameMissing.e(x(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean missing) {
                // Boolean.TRUE.equals treats null as false, and the binding check skips updates
                // that arrive after the view has been dropped.
                if (Boolean.TRUE.equals(missing) && binding != null) {
                    binding.nameInput.setError(w(R.string.enter_name));
                }
            }
        });
        viewModel.packCreated.e(x(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean created) {
                if (Boolean.TRUE.equals(created) && binding != null) {
                    // Calls the pack listener directly, with the save button as the clicked view,
                    // instead of waiting for a tap.
                    new PackClickListener(ShopFragment.this, 1).onClick(binding.saveButton);
                }
            }
        });
    }

    @Override
    public void J() {
        super.J();
        // Cleared so the fragment stops holding the old view tree; both observers above check for
        // this null.
        binding = null;
    }
}
