/*
 * Dispatches clicks by actionId. 0 clears the pending action and closes EditStickerDialog, and 1
 * saves the current editor state and restarts EditorActivity with that state copied into static
 * fields. 2 prepares a temp jpeg and launches a camera capture for ImageSelectionFragment, and any
 * other id applies the changes in ImageEditorActivity. The camera branch stores the temp file on
 * the fragment, and StickerListObserver's activity-result callback later reads it there. The
 * target is cast per branch, so the id must match the target's type.
 */
package app.editor;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.obrara.animatext.stickers_maker.R;
import com.obrara.animatext.stickers_maker.ui.editor.EditorActivity;
import com.obrara.wasticker.face_stickers.ui.editor.ImageEditorActivity;

import java.io.File;
import java.io.IOException;

import app.imageadapter.ImageSelectionAdapter;
import app.imageselection.ImageSelectionAdapterListener;
import app.imageselection.ImageSelectionFragment;
import sticker.StickerPackViewModel;
import app.editor2.TextEditViewModel;

public final class EditorActionClickListener implements View.OnClickListener {

    public final Object target;
    public final int actionId;

    public EditorActionClickListener(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0: {
                EditStickerDialog dialog = (EditStickerDialog) target;
                int i = EditStickerDialog.DEFAULT_CODE;
                // NONE is written before the dialog call, which clears any action mark left from
                // earlier.
                StickerPackViewModel.pendingAction = StickerPackViewModel.PendingAction.NONE;
                dialog.l0(false, false);
                return;
            }
            case 1: {
                EditorActivity activity = (EditorActivity) target;
                TextEditViewModel viewModel = activity.viewModel;
                // saveConfig and updateStickerFiles run before the static copies are taken, so the
                // objects handed over are the ones those calls just worked on.
                viewModel.saveConfig();
                viewModel.updateStickerFiles();
                // Hand the current state over to the editor that is started next
                TextEditViewModel.copiedSticker = viewModel.sticker;
                TextEditViewModel.copiedConfiguration = viewModel.configuration;
                Intent intent = new Intent(activity, EditorActivity.class);
                intent.putExtras(EditorActivity.createExtras(-1, -1));
                // finish only requests the close and does not stop this method, so startActivity
                // on the next line still runs.
                activity.finish();
                activity.startActivity(intent);
                return;
            }
            case 2: {
                ImageSelectionAdapterListener listener =
                        (ImageSelectionAdapterListener) ((ImageSelectionAdapter.CameraViewHolder) target).listener;
                // Existing selections are cleared before the capture starts.
                listener.fragment.viewModel.unselectAll();
                ImageSelectionFragment fragment = listener.fragment;
                try {
                    Context applicationContext = fragment.b0();
                    ContextWrapper cw = new ContextWrapper(applicationContext);
                    File directory = cw.getFilesDir();
                    String i = directory.getAbsolutePath();
                    // createTempFile inserts a generated part between prefix and suffix, which
                    // gives a name such as pic123456.jpeg inside the app's files directory.
                    File image = File.createTempFile("pic", ".jpeg", new File(i));
                    fragment.tempFile = image;
                } catch (IOException e) {
                    ef.a_2.a.b("create photo file failed: " + e, new Object[0]);
                }
                if (fragment.tempFile != null) {
                    // The authority must match a FileProvider declared by the app, or
                    // getUriForFile throws IllegalArgumentException.
                    Uri photoURI = FileProvider.getUriForFile(
                            fragment.b0(),
                            "com.obrara.animatext.stickers_maker.provider",
                            fragment.tempFile
                    );
                    try {
                        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                        fragment.galleryLauncher.a(takePictureIntent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(fragment.b0(), fragment.w(R.string.no_application_found_on_device_to_open_view), Toast.LENGTH_SHORT).show();
                    }
                }
                return;
            }
            default: {
                ImageEditorActivity activity = (ImageEditorActivity) target;
                // The tool panel is collapsed first if it is expanded, and applyChanges runs
                // either way.
                if (activity.binding.toolPanel.isExpanded()) {
                    activity.binding.toolPanel.collapse();
                }
                activity.applyChanges();
            }
        }
    }
}
