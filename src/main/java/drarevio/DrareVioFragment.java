/*
 * Shows a form for editing a sticker pack's name and author, then saves the changes. onCreateView
 * checks that every required view exists, builds the binding, wires the back arrow and create
 * button, and fills the fields from the pid, version, name and author entries in the bundle held
 * by i. savePack checks the trimmed name, writes the changes through the view model's repository,
 * then signals exit. The view model's nameError and exitEvent are the same LiveData objects as
 * busyState and errorState, so the observers set in onViewCreated receive savePack's signals.
 */
package drarevio;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.o_2;

import app.editor2.MultiCaseObserver;

import listeners.BackClickListener;
import packs.CreatePackClickListener;
import com.obrara.animatext.stickers_maker.data.db.model.Pack;

import com.applovin.exoplayer2.a.k0_2;
import com.obrara.animatext.stickers_maker.R;

import views.ViewFinder;

import databinding.FragmentEditPackBinding;

public class DrareVioFragment extends o_2 {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Both values are copied from the bundle in onCreateView. savePack reads them, so it must only
     * run after the view is created.
     */
    public int packId;
    public int packVersion;

    /**
     * Keeps only the root, both text fields, the back arrow and the create button. The other
     * checked views are not stored.
     */
    public FragmentEditPackBinding binding;

    public final DrareVioViewModel viewModel = new DrareVioViewModel();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_edit_pack, container, false);

        // Look up the required views; the id of the first missing one is reported
        int missingId = R.id.author_name_et;
        AppCompatEditText authorNameEt = (AppCompatEditText) ViewFinder.findView(view, R.id.author_name_et);
        if (authorNameEt != null) {
            missingId = R.id.author_name_tv;
            if ((AppCompatTextView) ViewFinder.findView(view, R.id.author_name_tv) != null) {
                missingId = R.id.backArrow;
                AppCompatImageView backArrow = (AppCompatImageView) ViewFinder.findView(view, R.id.backArrow);
                if (backArrow != null) {
                    missingId = R.id.create_pack_btn;
                    AppCompatButton createPackBtn = (AppCompatButton) ViewFinder.findView(view, R.id.create_pack_btn);
                    if (createPackBtn != null) {
                        missingId = R.id.pack_name_et;
                        AppCompatEditText packNameEt = (AppCompatEditText) ViewFinder.findView(view, R.id.pack_name_et);
                        if (packNameEt != null) {
                            missingId = R.id.pack_name_tv;
                            if ((AppCompatTextView) ViewFinder.findView(view, R.id.pack_name_tv) != null) {
                                missingId = R.id.toolbar;
                                if ((Toolbar) ViewFinder.findView(view, R.id.toolbar) != null) {
                                    missingId = R.id.toolbar_container;
                                    if ((ConstraintLayout) ViewFinder.findView(view, R.id.toolbar_container) != null) {
                                        missingId = R.id.toolbarTxt;
                                        if ((AppCompatTextView) ViewFinder.findView(view, R.id.toolbarTxt) != null) {
                                            // Reached only when all nine lookups succeeded. The
                                            // labels and toolbar views are checked but not passed
                                            // in.
                                            binding = new FragmentEditPackBinding((ConstraintLayout) view,
                                                    authorNameEt, backArrow, createPackBtn, packNameEt);

                                            backArrow.setOnClickListener(new BackClickListener(this, 1));
                                            binding.createPackBtn.setOnClickListener(new CreatePackClickListener(this, 1));

                                            Bundle data = i;
                                            packId = data.getInt("pid");
                                            packVersion = data.getInt("version");
                                            String packName = data.getString("name");
                                            String authorName = data.getString("author");

                                            binding.packNameEt.setText(packName);
                                            // A single space is how an empty author is stored, so
                                            // it is shown as an empty field. Any other value
                                            // appears as is.
                                            if (authorName.equals(" ")) {
                                                binding.authorNameEt.setText("");
                                            } else {
                                                binding.authorNameEt.setText(authorName);
                                            }

                                            return binding.rootView;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null. missingId then holds the id set just before that
        // lookup, for example pack_name_tv if that was the first absent view.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Saves the edited name and author (an empty author is stored as one space, as on creation)
     * and raises the pack version so the messenger reloads it; an empty name only shows the error.
     */
    public final void savePack() {
        // Both fields are trimmed, so a name of only spaces counts as empty. For example, "  Cats
        // " is saved as "Cats".
        String name = binding.packNameEt.getText() == null ? "" : binding.packNameEt.getText().toString().trim();
        String author = binding.authorNameEt.getText() == null ? "" : binding.authorNameEt.getText().toString().trim();
        if (name.isEmpty()) {
            // nameError is the same object as busyState, so this reaches the busyState observer.
            // Nothing is saved, and exitEvent is not set.
            viewModel.nameError.setValue(Boolean.TRUE);
            return;
        }
        // If the repository finds no pack, nothing is written, but exitEvent still fires below.
        Pack pack = viewModel.repository.getPack(packId);
        if (pack != null) {
            pack.name = name;
            pack.author = author.isEmpty() ? " " : author;
            // Taken from the bundle's version, not from the stored pack. For example, a bundle
            // version of 3 saves 4.
            pack.version = packVersion + 1;
            viewModel.repository.update(pack);
        }
        // exitEvent is the same object as errorState, so the errorState observer registered below
        // receives this.
        viewModel.exitEvent.setValue(Boolean.TRUE);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Both observers use x() as owner and are bound to the shared objects that savePack sets.
        viewModel.busyState.observe(x(), new k0_2(DrareVioFragment.this, 4));
        viewModel.errorState.observe(x(), new MultiCaseObserver(DrareVioFragment.this, 2));
    }
}
