/*
 * Turns frames captured from the animated web view into a saved sticker. Captured bitmaps become
 * frames of equal duration; in normal mode they are randomly sampled, encoded on a worker thread,
 * and encoded again at lower quality and with fewer frames while the output exceeds a size limit,
 * after which the configuration, sticker and pack are saved. In looping mode, used for image
 * position previews, only the first captured bitmap goes to a SaveImageTask and the encoder is
 * skipped. Quality and samplePercent are fields shared by every retry, so their changes carry over
 * from one attempt to the next.
 */
package app.editor2;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obrara.animatext.stickers_maker.App;
import com.obrara.animatext.stickers_maker.R;
import com.obrara.animatext.stickers_maker.RunnableTask;
import com.obrara.animatext.stickers_maker.data.db.model.Configuration;
import com.obrara.animatext.stickers_maker.data.db.model.Pack;
import com.obrara.animatext.stickers_maker.data.db.model.Sticker;
import com.obrara.animatext.stickers_maker.data.model.ImagePosition;
import com.obrara.animatext.stickers_maker.data.model.animation.AnimationType;
import com.obrara.animatext.stickers_maker.ui.editor.EditorActivity;
import com.obrara.webtext.v2.view.AnimatedWebView;

import app.webpreview.FrameCapturer;
import app.sticker.compose.BitmapComposer;
import app.imageposition.SaveImageTask;
import app.encoder.StickerEncoder;
import app.encoder.SaveAnimationTask;
import storage.PrefsStore;
import logging.AppLogger;
import prefs.Preferences;
import callbacks.BitmapCallback;
import model.StickerFrame;
import util.AppContextHolder;

import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public final class StickerGifCreator extends FrameCapturer {

    /**
     * Encoder quality; onResultReceived lowers it on each oversized result, and onFrameDuration
     * sets it to 50 for backgrounds and special animations.
     */
    public int quality = 80;
    /**
     * Share of captured frames kept by prepareBitmaps, in percent; at 100 or more every frame is
     * kept, since nextFloat is always below 1.
     */
    public int samplePercent = 100;
    public Random random = new Random(Calendar.getInstance().getTimeInMillis());
    public String fileName = "test.webp";

    /**
     * Frames from the last capture, before sampling; prepareBitmaps reads them again on every
     * retry.
     */
    public LinkedList<StickerFrame> frames;
    public AnimationType animationType;
    public String bgImageFilename = "";
    public Bitmap backgroundBitmap;
    public ImagePosition imagePosition;

    @Override
    public final void onFrameDuration(float scale, int backgroundColor) {
        LinkedList<StickerFrame> stickerFrames = new LinkedList<>();
        int frameDuration = frameDuration(frameDurations.size());
        AppLogger.logger.debug("openGallery # frameDuration: %s", frameDuration);
        for (int i = 0; i < frameDurations.size(); i++) {
            if (framePercents != null) {
                AppLogger.logger.debug("add frame #" + i + " with duration: " + framePercents.get(Math.min(i, framePercents.size() - 1)).intValue());
            }
            Bitmap bitmap = frameDurations.get(i);
            StickerFrame e;
            if (isSpecialAnimation()) {
                // Only every second frame is kept for these animations
                e = i % 2 == 0 ? null : new StickerFrame(frameDuration, bitmap);
                if (e != null)
                    stickerFrames.add(e);
            } else {
                e = new StickerFrame(frameDuration, bitmap);
                stickerFrames.add(e);
            }
        }
        frames = stickerFrames;
        // Looping mode hands only the first captured bitmap, with the background and image
        // position, to a SaveImageTask on its own thread and skips the encoder.
        if (looping) {
            BitmapComposer bitmapComposer = new BitmapComposer();
            EditorActivity editor = (EditorActivity) host;
            ConversionCallback conversionCallback = new ConversionCallback(this);
            new Thread(new SaveImageTask(frameDurations.get(0), editor, bitmapComposer, backgroundBitmap, imagePosition, conversionCallback)).start();
        } else {
            // Frames with a background image or a special animation start at quality 50 instead of
            // the current quality.
            if (backgroundBitmap != null || isSpecialAnimation()) {
                this.quality = 50;
            }
            convertToGif(prepareBitmaps());
        }
    }

    public final void showLoadingAndStart() {
        // TOP and BOTTOM get the shortest capture, the small variants a middle one, and any other
        // position, including null, the full 512.
        if (imagePosition == ImagePosition.TOP || imagePosition == ImagePosition.BOTTOM) {
            captureHeight = 154;
        } else if (imagePosition == ImagePosition.TOP_SMALL || imagePosition == ImagePosition.BOTTOM_SMALL) {
            captureHeight = 358;
        } else {
            captureHeight = 512;
        }

        if (!looping) {
            ((EditorActivity) host).hintView.setEnabled(false);
            EditorActivity activity = (EditorActivity) host;
            FrameLayout loadingContainer =
                    activity.binding.progressPanel.adContainer;
            loadingContainer.setVisibility(View.VISIBLE);
            // Reuses a cached ad view copy when one exists; otherwise shows the small native ad at
            // once and loads a new one into the same container.
            FrameLayout adView = App.maxEnabled ? App.maxNativeAdViewCopy : App.nativeAdViewCopy;
            if (adView == null) {
                activity.showSmallNativeAd(loadingContainer);
                App.loadNativeAd(loadingContainer.getContext(), activity.getLayoutInflater(), new EditorLoadCallback(activity, loadingContainer));
            } else {
                activity.attachView(adView, loadingContainer);
            }

            activity.showProgress(0);
        }
        new Thread(new RunnableTask(this, 2)).start();
    }

    /**
     * Randomly samples the frames and splits frameDelayMs scaled to the kept fraction, so each
     * frame keeps about the same duration. For example, 40 frames with 30 kept gives a rate of
     * 0.75, so 2000 ms is treated as 1500 ms, or 50 ms per frame.
     */
    public final List<StickerFrame> prepareBitmaps() {
        LinkedList<StickerFrame> stickerFrames = new LinkedList<>();
        LinkedList<Bitmap> out = new LinkedList<>();
        float sp = samplePercent / 100.0f;
        for (int i = 0; i < frames.size(); i++) {
            float rndValue = random.nextFloat();
            AppLogger.logger.debug("prepareBitmaps %.2f %.2f", sp, rndValue);
            if (rndValue < sp) {
                out.add(frames.get(i).bitmap);
            }
        }

        // Shadows the frames field: here it is the kept count, while this.frames is the captured
        // count.
        int frames = out.size();
        // Default delay for when the guard below fails, that is when nothing was captured or
        // nothing was kept.
        int delay = frameDuration(frames);
        // Guards the division when no frames were captured or kept.
        if (this.frames.size() != 0 && frames != 0) {
            float rateSize = (float) frames / this.frames.size();
            // The scaled delay is kept local, so the field stays the same across retries.
            delay = Math.max(8, (int) (frameDelayMs * rateSize) / frames);
        }
        for (int i = 0; i < out.size(); i++) {
            AppLogger.logger.debug("add modified frame # with duration: %s", delay);
            stickerFrames.add(new StickerFrame(delay, out.get(i)));
        }

        // With fewer than 3 frames, the sample rate is raised by 5 and sampling runs again, unless
        // every captured frame was already kept.
        if (stickerFrames.size() < 3 && stickerFrames.size() < this.frames.size()) {
            // The raised rate stays in the field. Recursion ends because once samplePercent passes
            // 100 every frame is kept, and with no captured frames the second test fails at once.
            samplePercent+= 5;
            return prepareBitmaps();
        }
        return stickerFrames;
    }


    public final void convertToGif(List<StickerFrame> bitmaps) {
        AppLogger.logger.debug("convert Bitmaps to Gif onBitmapsReady with " + bitmaps.size() + " frames and quality: " + quality);
        showOptimizeProgress(0);
        StickerEncoder encoder = new StickerEncoder();
        EditorActivity editor = (EditorActivity) host;
        ConversionProgressListener progressListener = new ConversionProgressListener(this);
        BitmapCallback<byte[]> resultListener = new BitmapCallback<byte[]>() {
            @Override
            public void onFailure() {
                // On failure the overlay and progress panel are hidden; the toast is skipped when
                // App.instance is null.
                EditorActivity activity = (EditorActivity) host;
                activity.binding.overlay.setVisibility(View.GONE);
                activity.binding.progressPanel.root.setVisibility(View.GONE);
                Context context = App.instance;
                if (context != null) {
                    String s = context.getString(R.string.failed_to_save_sticker);
                    Toast.makeText(activity, s, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onSuccess(byte[] value) {
                onResultReceived(value);
            }
        };

        Bitmap backgroundBitmap = this.backgroundBitmap;

        new Thread(new SaveAnimationTask(bitmaps, editor, encoder, backgroundBitmap, animationType, fileName, bgImageFilename, imagePosition, quality, resultListener, progressListener)).start();
    }


    public final void showOptimizeProgress(int value) {
        EditorActivity activity = (EditorActivity) host;
        AppLogger.logger.debug("showOptimizeProgress: %d", value);
        TextView progressTitle =
                activity.binding.progressPanel.title;
        progressTitle.setText(R.string.optimize_size);
        activity.setProgressBar(value);
    }

    private void onResultReceived(byte[] result) {
        AppLogger.logger.debug("onResultReceived size: " + result.length + " quality: " + quality);
        boolean dropFrames = false;
        // Output too large: lower the quality (and maybe the frame count) and encode again
        if (result.length > 512.0F * 970.0F) {
            // Frames are also dropped once quality has fallen to 30 or below, whatever the size.
            if (quality <= 30 || result.length > 512.0F * 1164.0F) {
                dropFrames = true;
            }
            // The 15 and 10 steps are taken only if they leave quality at 10 or more; the 5 step
            // only needs quality to start at 10 or more.
            if (result.length > 512.0F * 1455.0F && quality - 15 >= 10) {
                quality -= 15;
            } else if (quality - 10 >= 10) {
                quality -= 10;
            } else if (quality >= 10) {
                quality -= 5;
            }

            if (dropFrames) {
                // A lower rate makes prepareBitmaps keep fewer frames; if fewer than 3 remain, it
                // raises the rate again in steps of 5.
                if (this.samplePercent <= 30)
                    this.samplePercent -= 10;
                else
                    this.samplePercent -= 20;
            }

            convertToGif(prepareBitmaps());
            return;
        }

        EditorActivity editor = (EditorActivity) host;
        PrefsStore prefs = Preferences.getStore(editor);
        TextEditViewModel viewModel = editor.viewModel;
        try {
            AppLogger.logger.debug("createSticker");
            // Configuration and sticker are written first, so an exception there skips the
            // counters and the pack update below.
            viewModel.saveConfig();
            viewModel.updateStickerFiles();
            Configuration configuration = viewModel.configuration;
            viewModel.configurationRepository.dao.save(configuration);
            Sticker sticker = viewModel.sticker;
            viewModel.stickerRepository.dao.save(sticker);
            int lastCreated = prefs.getInt("LastStickerCreated");
            int sid = viewModel.sticker.sid;
            // The counters move only for a sticker id above the last recorded one, so saving the
            // same sticker again does not count twice.
            if (sid > lastCreated) {
                prefs.putInt("LastStickerCreated", sid);
                prefs.putInt("StickerCreatedCount", prefs.getInt("StickerCreatedCount") + 1);
            }
            Pack pack = viewModel.packRepository.getPack(viewModel.sticker.pid);
            pack.version++;
            viewModel.packRepository.updatePack(pack);
            viewModel.stickerSaved.j(Boolean.TRUE);
        } catch (Exception e) {
            AppLogger.logger.error("Failed to save sticker: " + e);
            viewModel.stickerSaved.j(Boolean.FALSE);
        }
    }

    public StickerGifCreator(FrameCapturer.Host host, AnimatedWebView webView) {
        super(host, webView);
        captureFps = 25;
    }

    /**
     * Splits frameDelayMs evenly over frameNumber frames with a floor of 8; for example 2000 over
     * 40 frames gives 50, over 400 frames gives 5 and so 8, and 0 frames gives 8.
     */
    public final int frameDuration(int frameNumber) {
        // Values above 10000 are clamped to 9950 in the field itself, so the clamp also holds for
        // later calls and for prepareBitmaps.
        if (frameDelayMs > 10000) {
            frameDelayMs = 9950;
        }
        int frameDuration;
        if (frameNumber != 0) {
            frameDuration = frameDelayMs / frameNumber;
        } else {
            frameDuration = 8;
        }
        return frameDuration >= 8 ? frameDuration : 8;
    }

    /**
     * These four animations keep only odd-indexed frames in onFrameDuration and start encoding at
     * quality 50.
     */
    public final boolean isSpecialAnimation() {
        return animationType == AnimationType.SHIMMER || animationType == AnimationType.RAINBOW_TRAIN
                || animationType == AnimationType.ARLINA || animationType == AnimationType.NEON;
    }

    /**
     * Renders a still preview for the image position set in imagePosition (the position picker
     * steps through all of them). Looping mode keeps the first frame and skips the encoder.
     */
    public final void generate() {
        // looping makes showLoadingAndStart skip the ad and progress UI and makes onFrameDuration
        // send the first frame to SaveImageTask; the background is read from the view model at
        // call time.
        looping = true;
        finished = false;
        backgroundBitmap = ((EditorActivity) host).viewModel.bgBitmap.d();
        showLoadingAndStart();
    }

    /** Encoder progress in percent, reported from the encoding thread. */
    public final void updateProgress(final int percent) {
        ((EditorActivity) host).runOnUiThread(() -> ((EditorActivity) host).setProgressBar(percent));
    }

    /** A position preview is ready (null on failure): store it and go on with the next position. */
    public static void onBitmapConverted(final StickerGifCreator creator, final Bitmap bitmap) {
        ((EditorActivity) creator.host).runOnUiThread(() -> setLastPreview(creator, bitmap));
    }

    /**
     * Puts the bitmap on the last entry of positionItems, then passes the list size to
     * selectImagePosition; positionItems must not be empty.
     */
    public static void setLastPreview(StickerGifCreator creator, Bitmap bitmap) {
        EditorActivity activity = (EditorActivity) creator.host;
        activity.positionItems.get(activity.positionItems.size()-1).setPreviewImg(bitmap);
        activity.selectImagePosition(activity.positionItems.size());
    }
}
