/*
 * Adapts one target object to several unrelated callback interfaces. Each method casts target to
 * the one type it expects, so an instance can only be used through the interface that matches what
 * it was built with. The callbacks cover frame capture, which retries until the captured image
 * differs from the previous frame, and the result of a file picker. For the picker, the chosen
 * content is copied or resolved to a path and a pack import is started on a new thread. The rest
 * apply the speed once a script function is reported to exist, reapply a font when an item
 * arrives, call through to a database object, and copy a Task outcome into a TaskCompletionSource.
 */
package com.applovin.exoplayer2.i;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.s_2;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.obrara.animatext.stickers_maker.App;
import com.obrara.animatext.stickers_maker.data.model.FontItem;
import com.obrara.animatext.stickers_maker.data.model.animation.Speed;
import com.obrara.animatext.stickers_maker.ui.MainActivity;

import capture.BitmapComparator;
import capture.CaptureListener;
import app.editor2.WebTextPresenter;
import filepath.FilePathResolver;
import app.home.HomeFragment;
import app.home.PackImportCallback;
import app.pack.PackImporter;
import web.js.JsBridge;
import app.webpreview.FrameCapturer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Objects;

import l1.b0_2;

public final class DelegatingCallback implements com.applovin.exoplayer2.c.i_2.a_2, CaptureListener, androidx.arch.core.util.Function, s_2, Continuation, JsBridge.BoolResultListener, ActivityResultCallback {
    /**
     * Its type is fixed per use; calling a method whose cast does not match throws
     * ClassCastException.
     */
    public final Object target;

    public DelegatingCallback(Object target) {
        this.target = target;
    }

    @Override
    public void releaseOutputBuffer(com.applovin.exoplayer2.c.i_2 output) {
        // Passes the target as c_2 and the output as k_2 to the static c_2.a.
        c_2.a((c_2) this.target, (k_2) output);
    }

    // Retries the capture while the new frame is identical to the previous one, up to 10 attempts.
    @Override
    public void onCaptured(Bitmap bitmapCaptured) {
        FrameCapturer frameCapturer = (FrameCapturer) this.target;
        boolean bitmapsEqual;
        // With no previous frame, the capture counts as equal, so it is retried until the attempt
        // limit is reached.
        if (frameCapturer.frameBitmap != null) {
            BitmapComparator bitmapComparator = frameCapturer.settings;
            Bitmap frameBitmap = frameCapturer.frameBitmap;
            Objects.requireNonNull(bitmapComparator);
            int width = frameBitmap.getWidth();
            int height = frameBitmap.getHeight();
            // A missing or recycled bitmap also counts as equal, which triggers another attempt
            // instead of delivering it.
            if (bitmapCaptured == null || frameBitmap.isRecycled() || bitmapCaptured.isRecycled()) {
                bitmapsEqual = true;
            } else if (bitmapCaptured.getWidth() != width || bitmapCaptured.getHeight() != height) {
                bitmapsEqual = false;
            } else {
                int size = width * height;
                // The pixel buffers live on the comparator and are reused. They are reallocated
                // only when the pixel count changes; a 100x50 frame gives two arrays of 5000 ints.
                if (size != bitmapComparator.cachedSize) {
                    bitmapComparator.cachedSize = size;
                    bitmapComparator.pixelsA = new int[size];
                    bitmapComparator.pixelsB = new int[size];
                }
                try {
                    // The stride equals the width, so each whole image is read row by row into its
                    // buffer.
                    frameBitmap.getPixels(bitmapComparator.pixelsA, 0, width, 0, 0, width, height);
                    bitmapCaptured.getPixels(bitmapComparator.pixelsB, 0, width, 0, 0, width, height);
                    bitmapsEqual = true;
                    for (int index = 0; index < size; index++) {
                        if (bitmapComparator.pixelsA[index] != bitmapComparator.pixelsB[index]) {
                            bitmapsEqual = false;
                            break;
                        }
                    }
                } catch (Exception e) {
                    Log.e("a", "bitmapsEqual()", e);
                    // A read failure counts as different, so that frame is delivered at once.
                    bitmapsEqual = false;
                }
            }
            Log.d("a", "captureUniqueImage - bitmaps equal:" + bitmapsEqual);
        } else {
            bitmapsEqual = true;
        }
        // Counts attempts across retries; nothing in this method resets it.
        frameCapturer.captureState++;
        if (bitmapsEqual && frameCapturer.captureState < 10) {
            // Each retry passes a new adapter on the same capturer, so its result comes back into
            // this method.
            frameCapturer.captureScaled(new DelegatingCallback(frameCapturer));
            return;
        }
        // After ten attempts with a previous frame, the frame still matched or was unreadable, and
        // stepCount records that a duplicate is being delivered.
        if (frameCapturer.frameBitmap != null && frameCapturer.captureState >= 10) {
            frameCapturer.stepCount++;
            Log.d("a", "captureUniqueImage() - dupCount:" + frameCapturer.stepCount);
        }
        // Delivers the latest capture, which may be null or identical to the previous frame after
        // the retry limit.
        frameCapturer.frameCallback.onCaptured(bitmapCaptured);
    }

    @Override
    public void onActivityResult(Object result) {
        HomeFragment homeFragment = (HomeFragment) this.target;
        ActivityResult activityResult = (ActivityResult) result;
        Objects.requireNonNull(homeFragment);
        // Any result other than RESULT_OK does nothing.
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            Intent intent = activityResult.getData();
            int sdkInt = Build.VERSION.SDK_INT;
            String path;
            // On API 30 and above, the picked content is copied into the cache directory under its
            // display name, and the copy's path is used.
            if (sdkInt >= 30) {
                Uri data = intent.getData();
                Cursor query = App.appContext.getContentResolver().query(data, new String[]{"_display_name", "_size"}, null, null, null);
                int columnIndex = query.getColumnIndex("_display_name");
                int sizeColumnIndex = query.getColumnIndex("_size");
                query.moveToFirst();
                String displayName = query.getString(columnIndex);
                if (displayName != null) {
                    // Keeps only the last path segment, so the copy lands directly inside the
                    // cache directory.
                    displayName = new File(displayName).getName();
                }
                Long.toString(query.getLong(sizeColumnIndex));
                query.close();
                File file = new File(App.appContext.getCacheDir() + "/" + displayName);
                // Both streams close automatically. A copy failure is only logged, and the path
                // below still names the target file.
                try (InputStream openInputStream = App.appContext.getContentResolver().openInputStream(data);
                     FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                    byte[] buffer = new byte[1024];
                    while (true) {
                        int read = openInputStream.read(buffer);
                        if (read == -1) {
                            break;
                        } else {
                            fileOutputStream.write(buffer, 0, read);
                        }
                    }
                } catch (Exception e) {
                    String message = "Copy file to internal cache storage failed: " + e;
                    Object[] args = new Object[0];
                    ef.a_2.a.b(message, args);
                }
                path = file.getPath();
            } else {
                // Below API 30, the URI is turned into a filesystem path according to its provider
                // and scheme.
                Context context = homeFragment.requireContext();
                Uri uri = intent.getData();
                if (DocumentsContract.isDocumentUri(context, uri)) {
                    if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                        // The document id has the form type:relative. For example,
                        // primary:DCIM/a.png first tries the external storage directory plus
                        // /DCIM/a.png. When that file is not there, or the type is not primary,
                        // the SECONDARY_STORAGE and then EXTERNAL_STORAGE roots are tried, and the
                        // last candidate is kept even if it does not exist.
                        String[] split = DocumentsContract.getDocumentId(uri).split(":");
                        String type = split[0];
                        String relativePath = "/" + split[1];
                        if (!"primary".equalsIgnoreCase(type)
                                || !FilePathResolver.fileExists(path = Environment.getExternalStorageDirectory() + relativePath)) {
                            path = System.getenv("SECONDARY_STORAGE") + relativePath;
                            if (!FilePathResolver.fileExists(path)) {
                                path = System.getenv("EXTERNAL_STORAGE") + relativePath;
                                FilePathResolver.fileExists(path);
                            }
                        }
                        if (path == "") {
                            path = null;
                        }
                    } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                        // On API 23 and above, the provider's display name is tried first and
                        // placed under the Download folder; the document id is used only when that
                        // gives no path.
                        if (sdkInt >= 23) {
                            path = null;
                            Cursor cursor = null;
                            try {
                                cursor = context.getContentResolver().query(uri, new String[]{"_display_name"}, null, null, null);
                                if (cursor != null && cursor.moveToFirst()) {
                                    String fileName = cursor.getString(0);
                                    path = Environment.getExternalStorageDirectory().toString() + "/Download/" + fileName;
                                }
                            } finally {
                                if (cursor != null) {
                                    cursor.close();
                                }
                            }
                            if (TextUtils.isEmpty(path)) {
                                String documentId = DocumentsContract.getDocumentId(uri);
                                if (!TextUtils.isEmpty(documentId)) {
                                    // An id with the raw: prefix carries a path right after that
                                    // prefix.
                                    if (documentId.startsWith("raw:")) {
                                        path = documentId.replaceFirst("raw:", "");
                                    } else {
                                        String[] contentUriPrefixes = {"content://downloads/public_downloads", "content://downloads/my_downloads"};
                                        try {
                                            // A numeric id is appended to the public downloads URI
                                            // and queried. A non-numeric id throws
                                            // NumberFormatException, and the raw: prefixes are
                                            // then stripped from the URI path instead.
                                            path = FilePathResolver.queryPath(context, ContentUris.withAppendedId(Uri.parse(contentUriPrefixes[0]), Long.valueOf(documentId)), null, null);
                                        } catch (NumberFormatException e) {
                                            path = uri.getPath().replaceFirst("^/document/raw:", "").replaceFirst("^raw:", "");
                                        }
                                    }
                                } else {
                                    path = null;
                                }
                            }
                        } else {
                            String documentId = DocumentsContract.getDocumentId(uri);
                            if (documentId.startsWith("raw:")) {
                                path = documentId.replaceFirst("raw:", "");
                            } else {
                                try {
                                    // The built URI goes through a static field of
                                    // FilePathResolver; a non-numeric id leaves that field null,
                                    // which gives a null path.
                                    FilePathResolver.publicDownloadsUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(documentId));
                                } catch (NumberFormatException e) {
                                    FilePathResolver.publicDownloadsUri = null;
                                    e.printStackTrace();
                                }
                                Uri downloadsUri = FilePathResolver.publicDownloadsUri;
                                if (downloadsUri != null) {
                                    path = FilePathResolver.queryPath(context, downloadsUri, null, null);
                                } else {
                                    path = null;
                                }
                            }
                        }
                    } else if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                        // An id such as image:42 queries the images table with _id=42. Types other
                        // than image, video and audio pass a null table URI.
                        String[] split = DocumentsContract.getDocumentId(uri).split(":");
                        String type = split[0];
                        path = FilePathResolver.queryPath(context,
                                "image".equals(type) ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                                : "video".equals(type) ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                                : "audio".equals(type) ? MediaStore.Audio.Media.EXTERNAL_CONTENT_URI : null,
                                "_id=?", new String[]{split[1]});
                    } else if (!FilePathResolver.isRemoteUri(uri)) {
                        path = null;
                    } else {
                        path = FilePathResolver.resolvePath(uri, context);
                    }
                } else if (!"content".equalsIgnoreCase(uri.getScheme())) {
                    if ("file".equalsIgnoreCase(uri.getScheme())) {
                        path = uri.getPath();
                    } else {
                        path = null;
                    }
                } else if ("com.google.android.apps.photos.content".equals(uri.getAuthority())) {
                    path = uri.getLastPathSegment();
                } else if (!FilePathResolver.isRemoteUri(uri)) {
                    // Only on API 24 is the content copied into the app's files directory,
                    // mirroring the API 30 branch; other versions query for a path instead.
                    if (sdkInt == 24) {
                        Cursor query = context.getContentResolver().query(uri, null, null, null, null);
                        int columnIndex = query.getColumnIndex("_display_name");
                        int sizeColumnIndex = query.getColumnIndex("_size");
                        query.moveToFirst();
                        String displayName = query.getString(columnIndex);
                        if (displayName != null) {
                            displayName = new File(displayName).getName();
                        }
                        Long.toString(query.getLong(sizeColumnIndex));
                        query.close();
                        File file = new File(context.getFilesDir(), displayName);
                        try (InputStream openInputStream = context.getContentResolver().openInputStream(uri);
                             FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                            // The buffer is sized by available(), at least 1024 bytes and capped
                            // at 1048576 bytes (1 MiB).
                            byte[] buffer = new byte[Math.max(Math.min(openInputStream.available(), 1048576), 1024)];
                            while (true) {
                                int read = openInputStream.read(buffer);
                                if (read == -1) {
                                    break;
                                } else {
                                    fileOutputStream.write(buffer, 0, read);
                                }
                            }
                            Log.e("File Size", "Size " + file.length());
                            Log.e("File Path", "Path " + file.getPath());
                            Log.e("File Size", "Size " + file.length());
                        } catch (Exception e) {
                            Log.e("Exception", String.valueOf(e.getMessage()));
                        }
                        path = file.getPath();
                    } else {
                        path = FilePathResolver.queryPath(context, uri, null, null);
                    }
                } else {
                    path = FilePathResolver.resolvePath(uri, context);
                }
            }
            FragmentActivity activity = homeFragment.requireActivity();
            // Marks the import as running and swaps the import button for the progress indicator
            // before the background thread starts.
            App.importInProgress = true;
            MainActivity mainActivity = homeFragment.getMainActivity();
            if (mainActivity.binding != null) {
                mainActivity.importPackBtn.setVisibility(View.INVISIBLE);
                mainActivity.importPackProgress.setVisibility(View.VISIBLE);
            }
            // The path may be null here; the importer receives it as given, together with the
            // activity.
            PackImporter packImporter = new PackImporter();
            packImporter.activity = activity;
            packImporter.folder = path;
            PackImportCallback importCallback = new PackImportCallback(homeFragment);
            // Runs the import off the calling thread, so onActivityResult returns right after the
            // progress indicator is shown.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        packImporter.importPack(importCallback);
                    } catch (InterruptedException e) {
                        // Restores the interrupt flag so the interruption stays visible, and the
                        // thread then ends.
                        Thread.currentThread().interrupt();
                    }
                }
            }).start();
        }
    }

    @Override
    public void onResult(String name, boolean exists) {
        WebTextPresenter presenter = (WebTextPresenter) this.target;
        Objects.requireNonNull(presenter);
        String message = "onFunctionExists name: " + name + " exists: " + exists;
        Object[] args = new Object[0];
        ef.a_2.a.a(message, args);
        // Only when the function exists is a non-null Speed applied to the web view and a reload
        // scheduled; a null speed changes nothing.
        if (exists) {
            Speed speed = presenter.viewModel.speed.d();
            if (speed != null) {
                int value = speed.getValue();
                presenter.webView.setSpeed(value);
                presenter.scheduleReload();
            }
        }
    }

    @Override
    public Object apply(Object obj) {
        b0_2 database = (b0_2) this.target;
        // The argument is ignored, and the result is always null.
        database.j();
        return null;
    }

    @Override
    public void e(Object obj) {
        WebTextPresenter presenter = (WebTextPresenter) this.target;
        FontItem item = (FontItem) obj;
        Objects.requireNonNull(presenter);
        // A null item is ignored; otherwise the presenter reapplies its font.
        if (item != null) {
            presenter.applyFont();
        }
    }

    @Override
    public Object then(Task task) {
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.target;
        // Copies the outcome into the source: the result on success, or the exception on failure.
        // A task that failed without an exception, such as a canceled one, leaves the source
        // unset. The continuation itself always returns null.
        if (task.isSuccessful()) {
            taskCompletionSource.setResult(task.getResult());
            return null;
        } else if (task.getException() != null) {
            taskCompletionSource.setException(task.getException());
            return null;
        } else {
            return null;
        }
    }
}
