/*
 * Shows one sticker pack. It inflates and binds the pack screen, reads the pack id, name and
 * author from the keys written by newInstance, and has StickerPackViewModel load the pack and its
 * stickers. Observers on the view model's stickers, selectedPack and scrollPositionData drive the
 * screen, and scrollRunnable applies a requested scroll. An export runs from showInfoDialog
 * through startExport on a new thread and finishes in ExportCallback. The static
 * App.exportInProgress flag and the null checks on binding keep the progress indicator and
 * packActionBtn consistent when the view is torn down and rebuilt in between.
 */
package sticker;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.o_2;
import androidx.fragment.app.q_2;
import androidx.lifecycle.g0_2;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.obrara.animatext.stickers_maker.App;
import com.obrara.animatext.stickers_maker.R;
import com.obrara.animatext.stickers_maker.data.db.model.Pack;
import com.obrara.animatext.stickers_maker.ui.MainActivity;
import com.obrara.animatext.stickers_maker.ui.editor.EditorActivity;

import app.editor.ActionClickListener;
import app.editor.StickerToolClickListener;
import app.editor.EditActionClickListener;
import app.editor.DuplicateClickListener;
import app.editor.PackObserver;
import app.editor.StickerListObserver;
import app.editor2.PermissionObserver;
import app.editor2.ScrollObserver;
import app.export.ExportRequest;
import app.export.ExportTask;
import contracts.PermissionContract;
import crash.CrashReporter;
import databinding.FragmentStickerPackBinding;
import dialog.InfoDialog;
import listeners.BackClickListener;
import logging.AppLogger;
import model.StickerPack;
import validation.StickerPackValidator;
import views.ViewFinder;

import java.util.Arrays;
import java.util.List;

public class StickerPackFragment extends o_2 implements StickerAdapter.StickerClickListener {

    public static final int INITIAL_INDEX = 0;

    public boolean exportPending;
    /**
     * When true, startExport asks for internal storage and ExportCallback sends the resulting file
     * through PackSender instead of showing the export toast; false by default.
     */
    public boolean sendToSupport = false;
    /**
     * Set in H and cleared in J.
     */
    public FragmentStickerPackBinding binding;

    /**
     * Created in H; N removes scrollRunnable from it.
     */
    public Handler handler;
    /**
     * Row index scrollRunnable passes to recyclerView.scrollToPosition; it starts at 0.
     */
    public int scrollPosition = 0;
    public StickerPackViewModel viewModel;
    /**
     * Scrolls to scrollPosition, then passes -1 to scrollPositionData, the value that field is
     * created with. It reads binding, so it must not run after J has cleared it; N removes any
     * pending run from handler.
     */
    public Runnable scrollRunnable = new Runnable() {
        @Override
        public final void run() {
            binding.recyclerView.scrollToPosition(scrollPosition);
            viewModel.scrollPositionData.j(-1);
        }
    };
    /**
     * Built once, as the fragment is constructed, from a PermissionContract and a
     * PermissionObserver tied to this fragment.
     */
    public q_2 activityLauncher = (q_2) Z(new PermissionContract(), new PermissionObserver(this, 3));

    /**
     * Builds only the argument bundle, not a fragment; S reads the same "pid", "name" and "author"
     * keys back.
     */
    public static Bundle newInstance(int packId, String name, String author) {
        Bundle bundle = new Bundle();
        bundle.putInt("pid", packId);
        bundle.putString("name", name);
        bundle.putString("author", author);
        return bundle;
    }

    /**
     * Creates the view model and handler, inflates fragment_sticker_pack and checks that every
     * required child exists before building binding from the root. Seven of the checked views
     * (background_img, bottomButtons, pack_info_layout, subtitle, title, toolbar,
     * toolbar_container) are only tested for presence and are not stored in binding. The inflated
     * root is cast to ConstraintLayout, so the layout's root must be of that type.
     */
    @Override
    public final View H(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewModel = new g0_2(StickerPackFragment.this).a(StickerPackViewModel.class);
        // Looper.myLooper() ties handler to the thread that runs H.
        handler = new Handler(Looper.myLooper());
        View view = inflater.inflate(R.layout.fragment_sticker_pack, container, false);
        // each required child is looked up in turn; the id of the first missing one is reported
        int id = R.id.AuthorName;
        AppCompatTextView authorName = (AppCompatTextView) ViewFinder.findChildViewById(view, R.id.AuthorName);
        if (authorName != null) {
            id = R.id.PackName;
            AppCompatTextView packName = (AppCompatTextView) ViewFinder.findChildViewById(view, R.id.PackName);
            if (packName != null) {
                id = R.id.add_to_whats_app_btn;
                AppCompatButton addToWhatsAppBtn = (AppCompatButton) ViewFinder.findChildViewById(view,
                        R.id.add_to_whats_app_btn);
                if (addToWhatsAppBtn != null) {
                    id = R.id.backArrow;
                    AppCompatImageView backArrow = (AppCompatImageView) ViewFinder.findChildViewById(view,
                            R.id.backArrow);
                    if (backArrow != null) {
                        id = R.id.background_img;
                        if ((AppCompatImageView) ViewFinder.findChildViewById(view, R.id.background_img) != null) {
                            id = R.id.bottomButtons;
                            if ((ConstraintLayout) ViewFinder.findChildViewById(view, R.id.bottomButtons) != null) {
                                id = R.id.count_of_stickers;
                                AppCompatTextView countOfStickers = (AppCompatTextView) ViewFinder.findChildViewById(
                                        view, R.id.count_of_stickers);
                                if (countOfStickers != null) {
                                    id = R.id.create_new_btn;
                                    AppCompatButton createNewBtn = (AppCompatButton) ViewFinder.findChildViewById(view,
                                            R.id.create_new_btn);
                                    if (createNewBtn != null) {
                                        id = R.id.create_pack_btn;
                                        AppCompatButton createPackBtn = (AppCompatButton) ViewFinder.findChildViewById(
                                                view, R.id.create_pack_btn);
                                        if (createPackBtn != null) {
                                            id = R.id.export_pack_progress;
                                            CircularProgressIndicator exportPackProgress =
                                                    (CircularProgressIndicator) ViewFinder.findChildViewById(view,
                                                            R.id.export_pack_progress);
                                            if (exportPackProgress != null) {
                                                id = R.id.no_stickers_layout;
                                                ConstraintLayout noStickersLayout =
                                                        (ConstraintLayout) ViewFinder.findChildViewById(view,
                                                                R.id.no_stickers_layout);
                                                if (noStickersLayout != null) {
                                                    id = R.id.pack_action_btn;
                                                    ImageView packActionBtn = (ImageView) ViewFinder.findChildViewById(
                                                            view, R.id.pack_action_btn);
                                                    if (packActionBtn != null) {
                                                        id = R.id.pack_info_layout;
                                                        if ((LinearLayout) ViewFinder.findChildViewById(view,
                                                                R.id.pack_info_layout) != null) {
                                                            id = R.id.recycler_view;
                                                            RecyclerView recyclerView =
                                                                    (RecyclerView) ViewFinder.findChildViewById(view,
                                                                            R.id.recycler_view);
                                                            if (recyclerView != null) {
                                                                id = R.id.subtitle;
                                                                if ((AppCompatTextView) ViewFinder.findChildViewById(
                                                                        view, R.id.subtitle) != null) {
                                                                    id = R.id.title;
                                                                    if ((AppCompatTextView) ViewFinder
                                                                            .findChildViewById(view,
                                                                                    R.id.title)
                                                                            != null) {
                                                                        id = R.id.toolbar;
                                                                        if ((Toolbar) ViewFinder.findChildViewById(
                                                                                view, R.id.toolbar) != null) {
                                                                            id = R.id.toolbar_container;
                                                                            if ((ConstraintLayout) ViewFinder
                                                                                    .findChildViewById(view,
                                                                                            R.id.toolbar_container)
                                                                                    != null) {
                                                                                ConstraintLayout root =
                                                                                        (ConstraintLayout) view;
                                                                                binding = new FragmentStickerPackBinding(
                                                                                        root, authorName, packName,
                                                                                        addToWhatsAppBtn, backArrow,
                                                                                        countOfStickers, createNewBtn,
                                                                                        createPackBtn,
                                                                                        exportPackProgress,
                                                                                        noStickersLayout,
                                                                                        packActionBtn, recyclerView);
                                                                                // Only reached when all eighteen lookups succeed;
                                                                                // any null falls through to the exception below.
                                                                                return root;
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if recycler_view is missing, id was last set to R.id.recycler_view, so the
        // message carries that resource's full name from getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Wires the click handlers and the back-press callback, registers the three view-model
     * observers, then loads the pack whose id is in the bundle and shows its name and author. It
     * needs binding and viewModel from H.
     */
    @Override
    public final void S(View view, Bundle savedInstanceState) {
        binding.backArrow.setOnClickListener(new BackClickListener(this, 2));
        binding.createNewBtn.setOnClickListener(new ActionClickListener(this, 2));
        binding.packActionBtn.setOnClickListener(new EditActionClickListener(this, 3));
        binding.createPackBtn.setOnClickListener(new DuplicateClickListener(this, 2));

        a0().getOnBackPressedDispatcher().addCallback(x(), new MainBackCallback(this));
        binding.addToWhatsAppBtn.setOnClickListener(new StickerToolClickListener(this, 3));
        viewModel.stickers.e(x(), new StickerListObserver(this, 3));
        viewModel.selectedPack.e(x(), new PackObserver(this, 3));
        viewModel.scrollPositionData.e(x(), new ScrollObserver(this, 1));

        Bundle bundle = this.i;
        // Bundle.getInt gives 0 when "pid" is absent, so a missing id is passed on as 0.
        int pid = bundle.getInt("pid");
        // Called after the observers are registered; it also fills selectedPack, which refresh,
        // showInfoDialog, validateStickers and openEditor read later.
        viewModel.loadStickers(pid);

        String title = bundle.getString("name");
        String subtitle = bundle.getString("author");
        binding.packName.setText(title);
        binding.authorName.setText(subtitle);
    }

    /**
     * Hides the app bar through MainActivity, so a0() must return a MainActivity here. An export
     * runs on its own thread and can finish while no binding exists, so each run sets the progress
     * indicator and packActionBtn from App.exportInProgress. refresh then reloads the stickers of
     * the pack already selected.
     */
    @Override
    public final void O() {
        ((MainActivity) a0()).hideAppBarLayout();
        if (App.exportInProgress) {
            if (binding != null) {
                binding.packActionBtn.setVisibility(View.GONE);
                binding.exportPackProgress.setVisibility(View.VISIBLE);
            }
        } else {
            if(binding != null){
                binding.exportPackProgress.setVisibility(View.GONE);
                binding.packActionBtn.setVisibility(View.VISIBLE);
            }
        }
        F = true;
        viewModel.refresh();
    }

    /**
     * Removes any queued scrollRunnable from handler so no scroll runs after this point.
     */
    @Override
    public final void N() {
        handler.removeCallbacks(scrollRunnable);
        F = true;
    }

    /**
     * Drops the binding; startExport, ExportCallback and O test for null, so a late export result
     * does not touch released views.
     */
    @Override
    public final void J() {
        F = true;
        binding = null;
    }

    /**
     * Tints the button background gray, swaps its text and disables it; binding is read without a
     * null check, so a bound view is required.
     */
    public final void markAddedToWhatsApp() {
        Drawable drawable = DrawableCompat.wrap(binding.addToWhatsAppBtn.getBackground());
        DrawableCompat.setTint(drawable, v().getColor(R.color.btn_gray_disable));
        binding.addToWhatsAppBtn.setBackground(drawable);
        binding.addToWhatsAppBtn.setText(R.string.added_to_whats_app);
        binding.addToWhatsAppBtn.setEnabled(false);
    }

    /**
     * Storage access was granted for an export: go on as if it had been granted before.
     */
    public final void onStoragePermissionGranted() {
        showInfoDialog();
    }

    /**
     * Shows an InfoDialog whose confirm action starts the export. The selected pack is read when
     * the user confirms, not when the dialog opens, and nothing happens if none is selected.
     */
    public final void showInfoDialog() {
        InfoDialog dialog = new InfoDialog();
        dialog.listener = new InfoDialog.InfoDialogListener() {
            @Override
            public void onConfirm() {
                // The export starts once the user has read where the pack goes.
                Pack pack = viewModel.selectedPack.d();
                if (pack != null) {
                    // Exports into the folder "animatext" with null instructions, so
                    // ExportCallback.filePath is null.
                    startExport(StickerPackFragment.this, pack.pid, "animatext", null);
                }
            }
        };
        dialog.o0(m(), null);
    }

    /**
     * Converts the selected pack and its stickers into StickerPack objects and runs
     * StickerPackValidator on each. The first exception stops the loop; it is logged and sent to
     * CrashReporter, and its message, which Throwable.getMessage may give as null, is returned.
     * With no pack or no sticker list nothing is checked.
     */
    public final String validateStickers() {
        String error = "";
        try {
            com.bumptech.glide.f_2 converter = new com.bumptech.glide.f_2();
            Pack pack = viewModel.selectedPack.d();
            if (pack != null && viewModel.stickers.d() != null) {
                List<StickerPack> whatsAppPacks = converter.d(n(), Arrays.asList(pack), viewModel.stickers.d());
                for (StickerPack stickerPack : whatsAppPacks) {
                    StickerPackValidator.validate(b0(), stickerPack);
                }
            }
        } catch (Exception e) {
            AppLogger.logger.error("sticker validation failed: " + e);
            CrashReporter.getInstance().recordException(e);
            error = e.getMessage();
        }
        return error;
    }

    /**
     * Opens EditorActivity for the selected pack, passing pack.pid and 0 to createExtras; does
     * nothing when no pack is selected.
     */
    public final void openEditor() {
        Pack pack = viewModel.selectedPack.d();
        if (pack != null) {
            Bundle bundle = EditorActivity.createExtras(pack.pid, 0);
            Intent intent = new Intent(n(), EditorActivity.class);
            intent.putExtras(bundle);
            k0(intent);
        }
    }

    /**
     * Sets App.exportInProgress and swaps packActionBtn for the progress indicator before the
     * worker thread starts, so O shows the same state if the view is rebuilt during the export.
     * useInternalStorage mirrors sendToSupport, and instructions becomes ExportCallback.filePath.
     */
    public static void startExport(StickerPackFragment fragment, int pid, String name, String instructions) {
        App.exportInProgress = true;
        if (fragment.binding != null) {
            fragment.binding.packActionBtn.setVisibility(View.GONE);
            fragment.binding.exportPackProgress.setVisibility(View.VISIBLE);
        }

        ExportRequest request = new ExportRequest();
        request.activity = fragment.a0();
        request.packId = pid;
        request.folderName = name;
        request.useInternalStorage = fragment.sendToSupport;
        ExportCallback callback = new ExportCallback(fragment, instructions);
        // A new Thread is started for each export, and nothing here waits on it.
        new Thread(new ExportTask(request, callback)).start();
    }
}
