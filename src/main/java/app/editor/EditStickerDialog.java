/*
 * Shows a bottom-anchored dialog of actions for one sticker. onCreateView looks up and binds every
 * required view, reads the sticker id, pack id, name, author and error flag from the arguments,
 * and loads the pack, sticker and configuration into an EditStickerViewModel. Any lookup that
 * returns null sets the view model's error live data instead of stopping the load. Click listeners
 * for cancel, delete, share, edit, duplicate and set-as-thumbnail are each built with this dialog.
 * Sharing reads the sticker's stored bytes, converts them to frames, encodes them as a GIF on a
 * new thread and passes the file path to ShareGifCallback, with a progress dialog tracked in a
 * field the whole time.
 */
package app.editor;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.m_2;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.q_2;
import androidx.lifecycle.ViewModelProvider;
import androidx.activity.result.contract.ActivityResultContracts;

import com.obrara.animatext.stickers_maker.R;
import com.obrara.animatext.stickers_maker.data.db.model.Sticker;

import java.io.IOException;
import java.util.List;

import callbacks.BitmapCallback;
import conversion.GifConverter;
import databinding.EditStickerBinding;
import dialogs.ProgressDialogFragment;
import eventstore.ResultCallback;
import host.ExportHost;
import gif.export.GifExportTask;
import sticker.StickerPackViewModel;
import tasks.TimeoutRunnable;
import util.AppContextHolder;
import views.ViewFinder;

public class EditStickerDialog extends m_2 {

    public static final int DEFAULT_CODE = 0;
    public EditStickerBinding binding;
    public EditStickerViewModel viewModel;
    /**
     * Null when no progress dialog is tracked. showProgressDialog sets it and
     * dismissProgressDialog clears it, so a second dismiss does nothing.
     */
    public ProgressDialogFragment progressDialog;
    public Handler handler;
    /**
     * Copied from the "hasError" argument in onCreateView and read in onViewCreated to show or
     * hide the error text. It does not depend on the view model's error live data.
     */
    public boolean hasError = false;
    /**
     * Built during field initialization from a RequestPermission contract, with results routed to
     * a ResultCallback that holds this dialog.
     */
    public final q_2 activityLauncher = (q_2) Z
            (new ActivityResultContracts.RequestPermission(), new ResultCallback(this, 1));
    /**
     * Each runnable is created once per dialog. Handler.removeCallbacks matches by reference, so N
     * must remove these same instances.
     */
    public MainActivityRefreshTask dismissRunnable = new MainActivityRefreshTask(this);
    public TimeoutRunnable timeoutRunnable = new TimeoutRunnable(this, 1);

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated with attachToRoot false, because the caller attaches the returned root view.
        View inflate = layoutInflater.inflate(R.layout.fragment_edit_sticker_dialog, viewGroup, false);
        // viewId always holds the ID of the lookup in progress. When a lookup returns null, the
        // exception after the nested checks names that view; for example, a missing container
        // leaves R.id.container here.
        int viewId = R.id.cancel_tv;
        TextView cancelTv = (TextView) ViewFinder.findView(inflate, R.id.cancel_tv);
        if (cancelTv != null) {
            viewId = R.id.container;
            LinearLayout container = (LinearLayout) ViewFinder.findView(inflate, R.id.container);
            if (container != null) {
                viewId = R.id.delete_sticker_btn;
                LinearLayout deleteStickerBtn = (LinearLayout) ViewFinder.findView(inflate, R.id.delete_sticker_btn);
                if (deleteStickerBtn != null) {
                    viewId = R.id.divider;
                    View div = ViewFinder.findView(inflate, R.id.divider);
                    if (div != null) {
                        viewId = R.id.duplicate_sticker_btn;
                        LinearLayout duplicateStickerBtn = (LinearLayout) ViewFinder.findView(inflate, R.id.duplicate_sticker_btn);
                        if (duplicateStickerBtn != null) {
                            viewId = R.id.duplicate_sticker_tv;
                            TextView duplicateStickerTv = (TextView) ViewFinder.findView(inflate, R.id.duplicate_sticker_tv);
                            if (duplicateStickerTv != null) {
                                viewId = R.id.edit_sticker_btn;
                                LinearLayout editStickerBtn = (LinearLayout) ViewFinder.findView(inflate, R.id.edit_sticker_btn);
                                if (editStickerBtn != null) {
                                    viewId = R.id.error_tv;
                                    TextView errorTv = (TextView) ViewFinder.findView(inflate, R.id.error_tv);
                                    if (errorTv != null) {
                                        viewId = R.id.set_as_thumbnail_btn;
                                        LinearLayout setAsThumbnailBtn = (LinearLayout) ViewFinder.findView(inflate, R.id.set_as_thumbnail_btn);
                                        if (setAsThumbnailBtn != null) {
                                            viewId = R.id.share_sticker_btn;
                                            LinearLayout shareStickerBtn = (LinearLayout) ViewFinder.findView(inflate, R.id.share_sticker_btn);
                                            if (shareStickerBtn != null) {
                                                viewId = R.id.sticker;
                                                ImageView sticker = (ImageView) ViewFinder.findView(inflate, R.id.sticker);
                                                if (sticker != null) {
                                                    // The binding is built only after every lookup has
                                                    // succeeded. The container is checked for presence
                                                    // but is not stored in the binding.
                                                    binding = new EditStickerBinding((ConstraintLayout) inflate, cancelTv, deleteStickerBtn, div, duplicateStickerBtn, duplicateStickerTv, editStickerBtn, errorTv, setAsThumbnailBtn, shareStickerBtn, sticker);
                                                    viewModel = new EditStickerViewModel();
                                                    // The no-argument Handler uses the looper of the
                                                    // calling thread. Both runnables above are removed
                                                    // from this handler in N.
                                                    handler = new Handler();
                                                    StickerPackViewModel stickerPackViewModel = new ViewModelProvider(this).get(StickerPackViewModel.class);
                                                    // Gives the window a transparent background (color
                                                    // 0), bottom gravity (80 is Gravity.BOTTOM) and a
                                                    // dim of 0.9 behind it. Touches outside the dialog
                                                    // do not cancel it.
                                                    y0.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                                                    y0.getWindow().setGravity(80);
                                                    y0.getWindow().setDimAmount(0.9f);
                                                    y0.setCanceledOnTouchOutside(false);
                                                    // The "sid" argument is the sticker id. It is stored
                                                    // as stickerId and used below to look up the
                                                    // sticker.
                                                    int packListType = i.getInt("sid");
                                                    int pid = i.getInt("pid");
                                                    String name = i.getString("name");
                                                    String author = i.getString("author");
                                                    hasError = i.getBoolean("hasError");
                                                    EditStickerViewModel model = viewModel;
                                                    model.stickerId = packListType;
                                                    model.packId = pid;
                                                    model.stickerName = name;
                                                    model.author = author;
                                                    // A missing pack sets the error flag, but loading
                                                    // continues, so the sticker and configuration are
                                                    // still looked up.
                                                    if ((model.pack = model.packRepository.getPack(pid)) == null) {
                                                        model.errorLiveData.j(Boolean.TRUE);
                                                    }
                                                    Sticker stickerModel = model.stickerRepository.getSticker(packListType);
                                                    model.sticker = stickerModel;
                                                    if (stickerModel != null) {
                                                        model.stickerLiveData.j(stickerModel);
                                                        // The configuration is looked up only when the
                                                        // sticker exists, because its cid comes from the
                                                        // sticker. A null result sets the same error flag as
                                                        // a missing pack.
                                                        int cid = model.sticker.cid;
                                                        if ((model.configuration = model.configurationRepository.getConfiguration(cid)) == null) {
                                                            model.errorLiveData.j(Boolean.TRUE);
                                                        }
                                                    } else {
                                                        model.errorLiveData.j(Boolean.TRUE);
                                                    }
                                                    // duplicating is only allowed while the pack holds fewer than 30 stickers
                                                    model.canAddStickers = model.stickerRepository.getStickersByPack(pid).size() < 30;

                                                    viewModel.stickerLiveData.observe(x(), new StickerListObserver(this, 0));
                                                    viewModel.errorLiveData.observe(x(), new PackObserver(this, 0));

                                                    binding.cancelTv.setOnClickListener(new EditorActionClickListener(this, 0));
                                                    binding.deleteStickerBtn.setOnClickListener(new listeners.ActionClickListener(this, 1));
                                                    binding.shareStickerBtn.setOnClickListener(new ActionClickListener(this, 0));
                                                    binding.editStickerBtn.setOnClickListener(new EditActionClickListener(this, 0));
                                                    // When the pack is full, the duplicate button is
                                                    // disabled and its label is greyed. The listener
                                                    // below is still attached, but Android does not
                                                    // deliver clicks to a disabled view.
                                                    if (viewModel.canAddStickers) {
                                                        binding.duplicateStickerBtn.setEnabled(true);
                                                    } else {
                                                        binding.duplicateStickerBtn.setEnabled(false);
                                                        binding.duplicateStickerTv.setTextColor(v().getColor(R.color.black_text_transparent_40));
                                                    }
                                                    binding.duplicateStickerBtn.setOnClickListener(new DuplicateClickListener(this, 0));
                                                    binding.setAsThumbnailBtn.setOnClickListener(new StickerToolClickListener(this, 0));
                                                    return binding.root;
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
        // Reached only when a lookup above returned null. The message carries the full resource
        // name of the missing view.
        String resName = inflate.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // Full width, with height fitted to content.
        y0.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Decided only by the "hasError" argument. Load errors set later in the view model do not
        // change it here.
        binding.errorTv.setVisibility(hasError ? View.VISIBLE : View.GONE);
    }

    /**
     * Does nothing when no progress dialog is tracked. Clearing the field
     * turns later calls into no-ops.
     */
    public final void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.l0(true, false);
            progressDialog = null;
        }
    }

    @Override
    public final void N() {
        // Removing both pending runnables means neither can run against this dialog after
        // teardown.
        handler.removeCallbacks(dismissRunnable);
        handler.removeCallbacks(timeoutRunnable);
        // flags that the base lifecycle call has run
        F = true;
    }

    public final void shareAsGif() {
        try {
            // The progress dialog is shown before the file is read, so the IOException branch
            // below must dismiss it.
            showProgressDialog();
            // Reads the bytes of the sticker's result file. A read failure jumps to the catch,
            // which dismisses the dialog and shows a toast.
            byte[] readFileBytes = AppContextHolder.readFileBytes(viewModel.sticker.resultFileSource);

            // Progress reported during conversion goes to a ProgressListener, which discards it.
            // On failure, the progress dialog is dismissed and a toast is shown.
            new GifConverter().convert(a0(), com.bumptech.glide.Glide.get(b0()), readFileBytes, new ProgressListener(), new BitmapCallback() {
                @Override
                public final void onFailure() {
                    dismissProgressDialog();
                    Toast.makeText(b0(), R.string.failed_to_convert, Toast.LENGTH_SHORT).show();
                }

                @Override
                public final void onSuccess(Object obj) {
                    List bitmaps = (List) obj;
                    if (z()) {
                        EditStickerDialog dialog = EditStickerDialog.this;
                        ExportHost exportHost = new ExportHost();
                        FragmentActivity activity = dialog.a0();
                        ProgressListener glideConfig = new ProgressListener();
                        ShareGifCallback callback = new ShareGifCallback(dialog);
                        // GIF encoding runs on its own thread so it does not block the calling
                        // thread. The output path reaches ShareGifCallback.onSuccess, which
                        // dismisses the progress dialog and shares the file.
                        new Thread(new GifExportTask(bitmaps, activity, exportHost, callback, glideConfig)).start();
                    }
                }
            });
        } catch (IOException e) {
            dismissProgressDialog();
            e.printStackTrace();
            Toast.makeText(b0(), R.string.failed_to_convert, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Replaces any tracked dialog with a new one shown under the tag "progressDialogFragment".
     */
    public final void showProgressDialog() {
        progressDialog = new ProgressDialogFragment();
        progressDialog.o0(m(), "progressDialogFragment");
    }
}
