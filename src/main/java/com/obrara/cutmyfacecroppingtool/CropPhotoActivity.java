/*
 * Hosts the image editing screen. It takes an image path or content URI from the launching intent,
 * then decodes, EXIF-rotates and downscales the bitmap before handing it to an EditView. One click
 * listener routes the toolbar buttons to EditView operations: restart, undo, redo, refit, commit,
 * save and the two panel toggles. Most branches first close the control and picker panels and then
 * call refreshControls, so the button states follow the editor. EditView callbacks feed back into
 * the same refresh and hide steps. The first onResume loads the image once, guarded by firstRun,
 * and saving writes a PNG through MediaStore, possibly after a storage permission round trip that
 * keeps the bitmap in pendingBitmap.
 */
package com.obrara.cutmyfacecroppingtool;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import app.history.HistoryManager;
import display.DisplayUtils;
import app.editor.overlay.OverlayParam;

import com.obrara.animatext.stickers_maker.R;
import com.obrara.cutmyfacecroppingtool.edit_control.EditControlView;
import com.obrara.cutmyfacecroppingtool.edit_control.EditPickerView;
import com.obrara.cutmyfacecroppingtool.editview.EditTool;
import com.obrara.cutmyfacecroppingtool.editview.EditView;

import androidx.core.app.NavUtils;
import androidx.exifinterface.media.ExifInterface;

import f.h_2;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropPhotoActivity extends h_2 {

    private static final String TAG = "CropPhotoActivity";

    /**
     * Request code that onRequestPermissionsResult matches to resume a save that was waiting on
     * the storage permission.
     */
    private static final int PERMISSION_REQUEST_SAVE = 1001;

    /**
     * Image source, read from intent extras in onCreate; loadImage tries imagePath first, then
     * imageUri, and falls back to a bundled drawable when both are null.
     */
    public String imagePath;
    public String imageUri;
    /**
     * Holds the bitmap between the permission request and its result, so the save can go ahead
     * once the permission is granted.
     */
    public Bitmap pendingBitmap;
    public EditView editView;
    public EditControlView controlView;
    public EditPickerView pickerView;
    public TextView overlayNameText;
    public Button restartButton, undoButton, redoButton, fitButton, saveButton, opButton;
    public ImageButton pickButton, expandButton;

    /**
     * Cleared after the first onResume, so the background, image and overlay reset happen once and
     * not on every return to the foreground.
     */
    public boolean firstRun = true;

    /**
     * Dispatches every toolbar button by view id; branches that change editor state run
     * hideControls before the action and refreshControls after it.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public final void onClick(View v) {
            int id = v.getId();

            // Restart releases any active overlay tool, clears the added matrix and the undo
            // history, then reloads the image from its original source, so all edits are
            // discarded.
            if (id == R.id.restart_button) {
                hideControls();
                EditTool tool = editView.overlay;
                if (tool != null) {
                    tool.release();
                }
                editView.overlay = null;
                editView.setAddMatrix(null);
                editView.invalidate();
                HistoryManager history = editView.history;
                if (history != null) {
                    history.clear();
                }
                loadImage();
                refreshControls();
            } else if (id == R.id.undo_button) {
                hideControls();
                editView.undo();
                refreshControls();
            } else if (id == R.id.redo_button) {
                hideControls();
                editView.redo();
                refreshControls();
            } else if (id == R.id.fit_button) {
                hideControls();
                // Setting needsRefit and invalidating lets EditView redo the fit on its next draw
                // instead of here.
                editView.needsRefit = true;
                editView.invalidate();
                refreshControls();
            } else if (id == R.id.save_button) {
                hideControls();

                // A null image means there is nothing to save, so no permission prompt is shown
                // either.
                Bitmap bitmap = editView.getImage();
                if (bitmap != null) {
                    // Without the permission the bitmap is stored and the save happens later in
                    // onRequestPermissionsResult; if the user denies it, nothing is saved and no
                    // message is shown.
                    if (androidx.core.content.ContextCompat.checkSelfPermission(CropPhotoActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        pendingBitmap = bitmap;
                        ActivityCompat.requestPermissions(CropPhotoActivity.this, new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, PERMISSION_REQUEST_SAVE);
                    } else {
                        saveImage(bitmap);
                    }
                }

                refreshControls();
            } else if (id == R.id.op_button) {
                hideControls();
                // Applies the active overlay operation; a null result reaches onCommitted, which
                // shows the failure message.
                editView.commit();
                refreshControls();
            } else if (id == R.id.pick_button) {
                // The control panel is closed while the picker toggles, so at most one of the two
                // panels is open at a time.
                controlView.setVisibility(View.GONE);
                pickerView.setVisibility(pickerView.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                pickerView.enableFaceDetect2(editView.canDetectFace());
                refreshControls();
            } else if (id == R.id.expand_button) {
                pickerView.setVisibility(View.GONE);

                // The control panel opens only when the editor exposes overlay params, and those
                // params are pushed into it only when the overlay type is non-zero.
                if (controlView.getVisibility() == View.GONE) {
                    if (editView.getOverlayParams() != null) {
                        controlView.setVisibility(View.VISIBLE);

                        if (editView.getOverlayType() != 0) {
                            OverlayParam[] overlayParams = editView.getOverlayParams();
                            controlView.setParams(overlayParams);
                        }
                    }
                } else {
                    controlView.setVisibility(View.GONE);
                }

                refreshControls();
            }
        }
    };

    /**
     * Editor callbacks: an edit refreshes the buttons, a touch closes the panels, and a commit
     * that yields a null bitmap shows an error.
     */
    public EditView.EditViewListener editListener = new EditView.EditViewListener() {

        @Override
        public final void onEdited() {
            refreshControls();
        }

        @Override
        public final void onMessage(String str) {
        }

        @Override
        public final void onFinalized() {
        }

        @Override
        public final void onCommitted(Bitmap bitmap) {
            if (bitmap == null) {
                showMessage(getString(R.string.error_op_failed));
            }
        }

        @Override
        public final void onTouchStart() {
            hideControls();
        }
    };

    public EditPickerView.PickerListener pickerListener = new PickerListener(this);

    /** Picker listener that gives the picker's click handler access to this activity. */
    public static final class PickerListener implements EditPickerView.PickerListener {
        /**
         * Reference back to the hosting activity.
         */
        public final CropPhotoActivity activity;

        public PickerListener(CropPhotoActivity activity) {
            this.activity = activity;
        }
    }

    public final void hideControls() {
        controlView.setVisibility(View.GONE);
        pickerView.setVisibility(View.GONE);
    }

    /**
     * Recomputes every button from the editor state. Overlay type 0 means no overlay: the op
     * button is hidden and the name is cleared. Save is enabled only when an image exists and the
     * type is 0, so it stays disabled while any overlay type is set.
     */
    public final void refreshControls() {
        final int type = editView.getOverlayType();

        restartButton.setEnabled(true);
        undoButton.setEnabled(editView.canUndo());
        redoButton.setEnabled(editView.canRedo());
        saveButton.setEnabled(editView.getImage() != null && editView.getOverlayType() == 0);

        opButton.setText(editView.getOverlayOpName());

        if (type == 0) {
            opButton.setVisibility(View.INVISIBLE);
            overlayNameText.setText("");
        } else {
            opButton.setVisibility(View.VISIBLE);
            opButton.setEnabled(editView.isOverlayActive());
            overlayNameText.setText(editView.getOverlayName());
        }

        // With no overlay or no params, the expand button is hidden and the control panel is
        // forced closed, so it cannot stay open on stale params.
        if (type == 0 || editView.getOverlayParams() == null) {
            expandButton.setVisibility(View.INVISIBLE);
            controlView.setVisibility(View.GONE);
        } else {
            expandButton.setVisibility(View.VISIBLE);
            // The arrow icon mirrors the panel: up while it is open, left while it is closed.
            expandButton.setImageResource(controlView.getVisibility() == View.VISIBLE ? R.drawable.ic_keyboard_arrow_up_black_24dp : R.drawable.ic_keyboard_arrow_left_black_24dp);
            expandButton.invalidate();
        }

        pickerView.enableFaceDetect2(editView.canDetectFace());
        // Rebuilds the options menu so it is redrawn along with the buttons.
        invalidateOptionsMenu();
    }

    /**
     * Decodes from the file path using its stored orientation, or else from the URI with EXIF
     * rotation, or else from the bundled drawable. On a null bitmap it shows a message and leaves
     * the editor's current image unchanged.
     */
    public final void loadImage() {
        Bitmap bitmap = null;

        if (imagePath != null) {
            bitmap = DisplayUtils.rotate(DisplayUtils.decodeFile(imagePath), DisplayUtils.getOrientationDegrees(imagePath));
        } else if (imageUri != null) {
            Uri uri = Uri.parse(imageUri);

            // Rotation is attempted only after a successful decode; if the EXIF data cannot be
            // read, degrees stays 0 and the bitmap is kept as decoded.
            boolean decoded = false;
            try {
                bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                decoded = true;
            } catch (IOException e) {
                Log.w(TAG, "loadImageFromUri()", e);
            }

            if (decoded) {
                // rotate the image according to the EXIF orientation of the source
                int degrees = 0;
                InputStream stream = null;
                ExifInterface exif = null;
                try {
                    stream = getContentResolver().openInputStream(uri);
                    exif = new ExifInterface(stream);
                } catch (IOException e) {
                    Log.w("a", "getOrientationDegreesFromUri()", e);
                }
                if (exif != null) {
                    // A missing orientation tag reads as 0, which is passed to exifToDegrees.
                    int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
                    degrees = DisplayUtils.exifToDegrees(orientation);
                }
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException e) {
                        Log.w("a", "getOrientationDegreesFromUri()", e);
                    }
                }
                bitmap = DisplayUtils.rotate(bitmap, degrees);
            }
        } else {
            bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.temp1);
        }

        if (bitmap == null) {
            showMessage("Image loading error");
            return;
        }

        int w = bitmap.getWidth();
        int h = bitmap.getHeight();

        // keep the longest side at most 1024 px
        if (w > 1024 || h > 1024) {
            if (w > h) {
                h = h * 1024 / w;
                w = 1024;
            } else {
                w = w * 1024 / h;
                h = 1024;
            }
        }

        // The editor receives only the scaled copy, not the decoded bitmap.
        editView.replaceImage(Bitmap.createScaledBitmap(bitmap, w, h, true));
        editView.invalidate();
    }

    /**
     * Inserts an empty MediaStore image row, writes the bitmap as PNG into its output stream, and
     * stamps DATE_MODIFIED only if the flush and close succeeded. One toast reports the outcome
     * either way.
     */
    public final void saveImage(Bitmap bitmap) {
        // Refuses to save with less than 50,000,000 usable bytes on the shared storage it saves to.
        if (Environment.getExternalStorageDirectory().getUsableSpace() < 50e6) {
            showMessage("Error saving image - Not enough storage space");
            return;
        }

        boolean saved = false;
        ContentValues values = new ContentValues();
        Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        try {
            OutputStream os = getContentResolver().openOutputStream(uri);
            bitmap.compress(Bitmap.CompressFormat.PNG, 0 /* ignored */, os);

            try {
                os.flush();
                os.close();
                saved = true;
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (FileNotFoundException e) {
            Log.e(TAG, e.getMessage());
        }

        if (saved) {
            values = new ContentValues();
            // MediaStore date columns hold seconds, hence the division of the millisecond clock by
            // 1000.
            values.put(MediaStore.Images.Media.DATE_MODIFIED, System.currentTimeMillis() / 1000);
            getContentResolver().update(uri, values, null, null);
        }

        showMessage(saved ? "Image saved to gallery" : "Error saving image");
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_crop_photo);
        getWindow().setFlags(1024, 1024);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Intent intent = getIntent();
        imagePath = intent.getStringExtra("extra_image_path");
        imageUri = intent.getStringExtra("extra_image_uri");

        editView = (EditView) findViewById(R.id.edit_view);
        editView.setListener(editListener);

        controlView = (EditControlView) findViewById(R.id.control_view);
        controlView.setVisibility(View.GONE);

        pickerView = (EditPickerView) findViewById(R.id.pick_view);
        pickerView.setListener(pickerListener);
        pickerView.setVisibility(View.GONE);

        overlayNameText = (TextView) findViewById(R.id.text_overlay_name);
        restartButton = (Button) findViewById(R.id.restart_button);
        undoButton = (Button) findViewById(R.id.undo_button);
        redoButton = (Button) findViewById(R.id.redo_button);
        fitButton = (Button) findViewById(R.id.fit_button);
        saveButton = (Button) findViewById(R.id.save_button);
        opButton = (Button) findViewById(R.id.op_button);
        pickButton = (ImageButton) findViewById(R.id.pick_button);
        expandButton = (ImageButton) findViewById(R.id.expand_button);

        restartButton.setOnClickListener(clickListener);
        undoButton.setOnClickListener(clickListener);
        redoButton.setOnClickListener(clickListener);
        fitButton.setOnClickListener(clickListener);
        saveButton.setOnClickListener(clickListener);
        opButton.setOnClickListener(clickListener);
        pickButton.setOnClickListener(clickListener);
        expandButton.setOnClickListener(clickListener);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Up navigation needs a parent activity declared in the manifest and throws when none is
        // found.
        if (id == android.R.id.home) {
            Intent parentActivityIntent = NavUtils.getParentActivityIntent(this);
            if (parentActivityIntent == null) {
                throw new IllegalArgumentException("Activity " +
                        getClass().getSimpleName() +
                        " does not have a parent activity name specified." +
                        " (Did you forget to add the android.support.PARENT_ACTIVITY <meta-data> " +
                        " element in your manifest?)");
            } else {
                NavUtils.navigateUpTo(this, parentActivityIntent);
            }
        } else if (id == R.id.action_help) {
            Intent intent = new Intent(this, Tutorial.class);
            startActivity(intent);
        } else {
            // Items not handled here return through super, which skips the panel reset below.
            return super.onOptionsItemSelected(item);
        }

        // After Up or Help the panels are closed and the buttons refreshed before the item is
        // reported as consumed.
        hideControls();
        refreshControls();
        return true;
    }

    @Override
    public final void onBackPressed() {
        View view = null;

        if (controlView.getVisibility() == View.VISIBLE) {
            view = controlView;
        } else if (pickerView.getVisibility() == View.VISIBLE) {
            view = pickerView;
        }

        if (view != null) {
            view.setVisibility(View.GONE);
            return;
        }

        super.onBackPressed();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST_SAVE) {
            // Only the first result is checked because the request asks for a single permission.
            if (grantResults.length > 0 && grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED) {
                saveImage(pendingBitmap);
            }
        }
    }

    public final void showMessage(String msg) {
        Toast toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
        // Centers the short toast on screen rather than using the default position.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onResume() {
        super.onResume();
        Log.d(TAG, "onResume()");

        if (firstRun) {
            Log.d(TAG, "first run");
            // Tiles the checkers drawable in both directions behind the editor, then loads the
            // image, sets overlay type 0 (none) and refreshes the buttons.
            Drawable drawable = new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.checkers));
            ((BitmapDrawable) drawable).setTileModeX(Shader.TileMode.REPEAT);
            ((BitmapDrawable) drawable).setTileModeY(Shader.TileMode.REPEAT);
            editView.setBackgroundDrawable(drawable);
            loadImage();
            editView.setOverlay(0);
            refreshControls();

            firstRun = false;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void onDestroy() {
        Log.d(TAG, "onDestroy()");
        // Resets the overlay to type 0 before the activity goes away.
        editView.setOverlay(0);
        super.onDestroy();
    }
}
