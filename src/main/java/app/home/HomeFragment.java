/*
 * Shows the list of sticker packs. onCreateView checks that each required view exists and builds a
 * HomeBinding, which onViewCreated uses to attach a PackAdapter and observe the view model's
 * packItems. Every onResume asks PackListViewModel to rebuild the list and matches the activity's
 * import-progress views to App.importInProgress, which PackImportCallback clears when an import
 * ends. openZipPicker starts a ZIP document picker through a launcher registered at construction.
 * openPackAt opens one pack's sticker list in MainActivity. binding is usable only between
 * onCreateView and onDestroyView.
 */
package app.home;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.o_2;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.language.MultiActionClickListener;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import com.applovin.exoplayer2.i.DelegatingCallback;
import com.applovin.exoplayer2.i.ResultHandler;
import com.obrara.animatext.stickers_maker.App;
import com.obrara.animatext.stickers_maker.R;
import com.obrara.animatext.stickers_maker.data.model.PackItem;
import com.obrara.animatext.stickers_maker.ui.MainActivity;
import databinding.HomeBinding;
import eventstore.CallbackAdapter;
import views.ViewFinder;
import packs.PackAdapter;
import sticker.StickerPackFragment;

import java.util.List;

public class HomeFragment extends o_2 implements PackAdapter.PackListener  {
    public HomeBinding binding;
    public PackListViewModel viewModel;
    public PackAdapter adapter;

    public List<PackItem> packItems;

    /**
     * Both launchers are registered as field initializers, so they exist from construction. The
     * picker result goes to DelegatingCallback and the permission result to ResultHandler, and
     * each of them holds this fragment.
     */
    public ActivityResultLauncher<Intent> zipPickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DelegatingCallback(this));

    public ActivityResultLauncher<String[]> contentLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new ResultHandler(this));

    @Override
    public final View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // ViewModelProvider returns the same PackListViewModel for the same owner, so every
        // lifecycle callback here works on one shared list source.
        viewModel = new ViewModelProvider(this).get(PackListViewModel.class);

        View view = inflater.inflate(R.layout.fragment_home, container, false);

        /*
         * Bind the views of the layout; a missing one fails with its resource name
         */
        int id = R.id.background_img;
        // id always names the view being checked. When a lookup returns null, the exception after
        // the nested checks names that view: a layout without recycler_view fails with that
        // resource name. background_img, subtitle and title are only checked for presence and are
        // not kept in the binding.
        if (ViewFinder.findChildViewById(view, R.id.background_img) != null) {
            id = R.id.count_of_packs;
            AppCompatTextView countOfPacks = (AppCompatTextView) ViewFinder.findChildViewById(view, R.id.count_of_packs);
            if (countOfPacks != null) {
                id = R.id.create_pack_btn;
                AppCompatButton createPackButton = (AppCompatButton) ViewFinder.findChildViewById(view, R.id.create_pack_btn);
                if (createPackButton != null) {
                    id = R.id.no_stickers_layout;
                    ConstraintLayout noStickersLayout = (ConstraintLayout) ViewFinder.findChildViewById(view, R.id.no_stickers_layout);
                    if (noStickersLayout != null) {
                        id = R.id.recycler_view;
                        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, R.id.recycler_view);
                        if (recyclerView != null) {
                            id = R.id.subtitle;
                            if (ViewFinder.findChildViewById(view, R.id.subtitle) != null) {
                                id = R.id.title;
                                if (ViewFinder.findChildViewById(view, R.id.title) != null) {
                                    ConstraintLayout root = (ConstraintLayout) view;
                                    binding = new HomeBinding(root, countOfPacks, createPackButton,
                                            noStickersLayout, recyclerView);
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding drops the view references once the view is gone, so any read of
        // binding after this returns null until onCreateView runs again.
        binding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        ((MainActivity) requireActivity()).appBarMain.setVisibility(View.VISIBLE);
        // An import still running restores the progress views; otherwise they are hidden. The
        // activity's views are touched only once its binding exists.
        if (App.importInProgress) {
            MainActivity activity = getMainActivity();
            if (activity.binding != null) {
                activity.importPackBtn.setVisibility(View.INVISIBLE);
                activity.importPackProgress.setVisibility(View.VISIBLE);
            }
        } else {
            getMainActivity().hideImportProgress();
        }
        // Rebuilding on every resume picks up packs added while the fragment was away. The new
        // list reaches the adapter through the observer set in onViewCreated.
        viewModel.buildPackItems();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // binding was set by onCreateView, which has to return a view before this runs.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));

        adapter = new PackAdapter(getActivity(), this);
        binding.recyclerView.setAdapter(adapter);

        // The observer is tied to the view's lifecycle owner, so it stops with the view, and a
        // recreated view registers a fresh one.
        viewModel.packItems.observe(
                getViewLifecycleOwner(),
                new CallbackAdapter(this)
        );

        binding.createPackButton.setOnClickListener(new MultiActionClickListener(this, 3));
    }

    // Start a dialog in which you can browse and choose a ZIP resource
    public final void openZipPicker() {
        try {
            // CATEGORY_OPENABLE limits the picker to documents that can be opened as a stream, and
            // the MIME type limits it to ZIP files.
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("application/zip");
            zipPickerLauncher.launch(intent);
        } catch (ActivityNotFoundException exception) {
            /*
             * If there is no valid application which can handle ZIP file, make the user know about that.
             */
            Toast.makeText(requireContext(), getString(R.string.no_application_found_on_device_to_open_view), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * getActivity returns null when the fragment has no activity, so callers outside the
     * lifecycle, such as PackImportCallback, check the result. The cast assumes the host is
     * MainActivity.
     */
    public final MainActivity getMainActivity() {
        return (MainActivity) getActivity();
    }

    public final void openPackAt(int position) {
        // packItems must already be set and position must index it; an out-of-range position
        // throws from get. Only pid, name and author go into the arguments bundle.
        final PackItem packItem = packItems.get(position);

        Bundle arguments = StickerPackFragment.newInstance(
                packItem.pid,
                packItem.packName,
                packItem.packAuthor);

        ((MainActivity) requireActivity()).showListFragment(arguments);
    }

    public static final int DEFAULT_FLAG = 0;
}
