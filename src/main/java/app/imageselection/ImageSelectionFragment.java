/*
 * Shows a five-column grid of gallery images and turns a chosen image into the editor's
 * background, then opens ImageEditorActivity. The layout's views are looked up one by one, and the
 * first missing view raises an error naming its resource id. The grid loads only once the
 * platform's image-reading permission is held; otherwise permissionLauncher asks for it. Selection
 * goes through loadBackground. That method scales the bitmap, hands it to the host
 * EditorActivity's TextEditViewModel, records the URI and clears the shared pending bitmap.
 * launchEditor then passes the editor whichever source is set, in a fixed priority order.
 */
package app.imageselection;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.o_2;
import androidx.fragment.app.q_2;
import androidx.lifecycle.g0_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContracts;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.obrara.animatext.stickers_maker.R;
import com.obrara.animatext.stickers_maker.data.model.ImagePosition;
import com.obrara.animatext.stickers_maker.data.model.ImageSelectionItem;
import com.obrara.animatext.stickers_maker.ui.editor.EditorActivity;
import com.obrara.wasticker.face_stickers.ui.editor.ImageEditorActivity;

import databinding.ImageSelectionBinding;
import app.editor.PackObserver;
import app.editor.StickerListObserver;
import app.editor2.PermissionObserver;
import app.editor2.TextEditViewModel;
import gallery.GalleryImages;
import holder.SharedHolder;
import app.imageadapter.ImageSelectionAdapter;

import listeners.PermissionClickListener;
import listeners.SwitchClickListener;

import logging.AppLogger;
import androidx.core.content.ContextCompat;
import target.ImageTarget;
import views.ViewFinder;

import java.io.File;

public class ImageSelectionFragment extends o_2 {

    public ImageSelectionBinding binding;
    public ImageSelectionViewModel viewModel;
    public ImageSelectionAdapter adapter;
    /**
     * URI of the last image that finished loading as a background; launchEditor uses it only when
     * no pending bitmap and no stored bgImagePath exist.
     */
    public String selectedImageUri;
    public File tempFile;

    // Shared holder for a pending background bitmap
    public SharedHolder pendingBitmap = SharedHolder.getInstance();

    public static final int DEFAULT_OPTION = 0;

    @Override
    public final View H(LayoutInflater inflater,
                                   ViewGroup container,
                                   Bundle savedInstanceState) {

        viewModel = new g0_2(this).a(ImageSelectionViewModel.class);
        View view = inflater.inflate(R.layout.fragment_image_selection, container, false);

        // Look up the required views, reporting the first one that is missing
        int id = R.id.clear_btn;
        TextView clearBtn = (TextView) ViewFinder.findChild(view, R.id.clear_btn);
        if (clearBtn != null) {
            id = R.id.edit_btn;
            TextView editBtn = (TextView) ViewFinder.findChild(view, R.id.edit_btn);
            if (editBtn != null) {
                id = R.id.image_selection_rv;
                RecyclerView imageSelectionRv = (RecyclerView) ViewFinder.findChild(view, R.id.image_selection_rv);
                if (imageSelectionRv != null) {
                    ConstraintLayout root = (ConstraintLayout) view;
                    binding = new ImageSelectionBinding(root, clearBtn, editBtn, imageSelectionRv);
                    return root;
                }
            }
        }
        // For example, a missing edit_btn makes the message end with that view's full resource
        // name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void O() {
        F = true;

        // A bitmap left in the shared holder becomes the editor background and the gallery list is
        // reloaded. The holder is not cleared here, so launchEditor still prefers it.
        Bitmap bitmap = (Bitmap) pendingBitmap.value;
        if (bitmap != null) {
            getEditorModel().updateBgImage(bitmap);
            viewModel.addImages(GalleryImages.getImagePaths(a0()));
        }
    }

    @Override
    public final void S(View view, Bundle savedInstanceState) {

        // The list is reset to a single leading item; addImages keeps that first slot and appends
        // gallery images after it.
        viewModel.items.clear();
        viewModel.items.add(new ImageSelectionItem("", false));
        viewModel.selectedItems.j(viewModel.items);
        adapter = new ImageSelectionAdapter();
        ((RecyclerView) binding.imageSelectionRv).setLayoutManager(new GridLayoutManager(b0(), 5));
        ((RecyclerView) binding.imageSelectionRv).setAdapter(adapter);

        viewModel.selectedItems.e(x(), new PackObserver(this, 2));
        ((TextView) binding.editBtn).setOnClickListener(new PermissionClickListener(this, 1));
        ((TextView) binding.clearBtn).setOnClickListener(new SwitchClickListener(this, 1));

        adapter.listener = new ImageSelectionAdapterListener(this);

        // Android 13 (SDK 33) and later read gallery images through READ_MEDIA_IMAGES; older
        // versions need READ_EXTERNAL_STORAGE.
        String perm = Build.VERSION.SDK_INT >= 33
            ? Manifest.permission.READ_MEDIA_IMAGES
            : Manifest.permission.READ_EXTERNAL_STORAGE;

        Context context = b0();
        String[] permissions = {perm};
        boolean granted = true;
        // One denied permission is enough to stop checking and fall back to requesting perm. Each
        // granted permission is logged.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED) {
                granted = false;
                break;
            }
            AppLogger.log.d("permission: " + permission + " is granted.");
        }

        if (granted) {
            viewModel.addImages(GalleryImages.getImagePaths(a0()));
        } else {
            permissionLauncher.a(perm);
        }
    }

    /**
     * Pairs the RequestPermission contract with a PermissionObserver for this fragment. Because it
     * is a field initializer, it is set up when the fragment is constructed, before any of its
     * views exist.
     */
    public final q_2 permissionLauncher =
        (q_2) Z(new ActivityResultContracts.RequestPermission(), new PermissionObserver(this, 2));

    /**
     * Priority: the pending bitmap (sent with no extras), then the sticker's stored bgImagePath,
     * then the last loaded URI. With none of them set, the user only gets a toast.
     */
    public final void launchEditor() {
        if (pendingBitmap.value != null) {
            startEditor(new Bundle());
        } else if (getEditorModel().sticker.bgImagePath != null) {
            Bundle extras = new Bundle();
            extras.putString("extra_image_path", getEditorModel().sticker.bgImagePath);
            startEditor(extras);
        } else if (selectedImageUri != null) {
            Bundle extras = new Bundle();
            extras.putString("extra_image_uri", selectedImageUri);
            startEditor(extras);
        } else {
            Toast.makeText(b0(), w(R.string.please_select_image), Toast.LENGTH_SHORT).show();
        }
    }

    public final TextEditViewModel getEditorModel() {
        // Assumes the host activity is an EditorActivity; any other host causes a
        // ClassCastException.
        EditorActivity activity = (EditorActivity) a0();
        return activity.viewModel;
    }

    public final void startEditor(Bundle extras) {
        Intent intent = new Intent(n(), ImageEditorActivity.class);
        intent.putExtras(extras);
        k0(intent);
    }

    public q_2 galleryLauncher =
        (q_2) Z(new ActivityResultContracts.StartActivityForResult(), new StickerListObserver(this, 2));

    /** The system image picker; a picked image becomes the background. */
    public q_2 imagePickerLauncher =
        (q_2) Z(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // A cancelled pick, or a result without an image URI, is ignored and leaves the
                // current background unchanged.
                if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null && result.getData().getData() != null) {
                    onImageSelected(result.getData().getData().toString());
                }
            }
        });

    /** A gallery cell or the picker chose this image. */
    public final void onImageSelected(String path) {
        loadBackground(path);
    }

    //----------------------------------------------------------------------------------------------

    public final void loadBackground(String url) {
        RequestBuilder<Bitmap> request = Glide.with(b0())
            .asBitmap()
            .load(url);
        request.into(new ImageTarget<Bitmap>() {

                @Override
                public final void onReady(Object resource) {
                    Bitmap bitmap = (Bitmap) resource;

                    // Scale down so that the longer side is at most 1024 pixels
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    // Scales proportionally so the longer side is 1024 pixels, using integer
                    // division. 2048x1536 becomes 1024x768, and 1000x3000 becomes 341x1024. Images
                    // within 1024 on both sides keep their size.
                    if (width > 1024 || height > 1024) {
                        if (width > height) {
                            height = height * 1024 / width;
                            width = 1024;
                        } else {
                            width = width * 1024 / height;
                            height = 1024;
                        }
                    }

                    // Only a GONE position is checked here, so any other position the user picked
                    // stays as it is.
                    if (getEditorModel().imagePosition.d() == ImagePosition.GONE)
                        getEditorModel().imagePosition.j(ImagePosition.BOTTOM);

                    getEditorModel().updateBgImage(Bitmap.createScaledBitmap(bitmap, width, height, true));

                    // Clearing bgImagePath and the pending bitmap while recording url makes
                    // launchEditor fall through to the URI branch, so the editor opens the image
                    // just chosen.
                    getEditorModel().sticker.bgImagePath = null;
                    selectedImageUri = url;
                    pendingBitmap.value = null;
                    // A non-null tempFile opens the editor as soon as the image is ready. It is
                    // reset first, so this happens only once per load.
                    if (tempFile != null) {
                        tempFile = null;
                        launchEditor();
                    }
                }

                @Override
                public final void onCleared(Drawable drawable) {
                }
            });
    }
}
