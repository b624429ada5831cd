/*
 * Plays animated WebP frames by loading one frame at a time through Glide into a FrameTarget and
 * handing it back through a main-looper Handler. loadNextFrame advances frameState and requests
 * the next bitmap; the target then posts message 1 for the frame's due time. applyFrame makes that
 * frame the displayed one, notifies listeners, posts the previous frame for clearing with message
 * 2, and starts the next load. isLoading keeps at most one request in flight, and pendingFrame
 * holds a frame that arrived while stopped. The first-frame bitmap goes back to the pool once a
 * loaded frame replaces it.
 */
package webp.frameloader;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.util.Util;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayList;

public final class FrameLoader {
    public static final r2.g_2<CacheStrategy> CACHE_STRATEGY = r2.g_2.b("com.bumptech.glide.integration.webp.decoder.WebpFrameLoader.CacheStrategy", CacheStrategy.DEFAULT);

    public final RequestManager requestManager;
    public final BitmapPool bitmapPool;
    public final Handler handler;

    public RequestBuilder<Bitmap> requestBuilder;

    public FrameTarget nextTarget;

    public FrameTarget displayedFrame;

    public FrameTarget pendingFrame;

    public final ArrayList listeners;
    public final FrameState frameState;

    public Bitmap firstFrame;


    /**
     * Sized from the first frame at construction.
     */
    public int byteCount;

    public boolean isStarted;
    public boolean isDestroyed;
    public boolean isLoading;

    public int width;
    public int height;

    public r2.l_2<Bitmap> frameTransformation;


    public FrameLoader(final Glide glide, final FrameState frameState, final int width, final int height, final
    r2.l_2<Bitmap> transformation, final Bitmap firstFrame) {
        this.listeners = new ArrayList();
        this.isStarted = false;
        this.isLoading = false;
        final BitmapPool bitmapPool = glide.getBitmapPool();
        final RequestManager requestManager = Glide.with(glide.getContext());
        // Frames skip the disk and memory caches, use Glide's animation pool and are requested at
        // the given width and height.
        final RequestBuilder<Bitmap> requestBuilder = Glide.with(glide.getContext())
                .asBitmap()
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE).useAnimationPool(true).skipMemoryCache(true)
                .override(width, height));
        this.requestManager = requestManager;
        // Main-looper handler, so applyFrame and target clears always run on the main thread.
        final Handler handler = new Handler(Looper.getMainLooper(), new FrameLoader.FrameMessageCallback());
        this.bitmapPool = bitmapPool;
        this.handler = handler;
        this.requestBuilder = requestBuilder;
        this.frameState = frameState;
        this.frameTransformation = transformation;
        this.firstFrame = firstFrame;
        // Appended to the builder so every frame request applies the transformation.
        this.requestBuilder = requestBuilder.apply(new RequestOptions().transform(transformation));
        this.byteCount = Util.getBitmapByteSize(firstFrame);
        // The fields take the first frame's size. The width and height parameters only set the
        // request override.
        this.width = firstFrame.getWidth();
        this.height = firstFrame.getHeight();
    }

    public final void loadNextFrame() {
        // Does nothing while stopped or while a request is already in flight.
        if (isStarted && !isLoading) {
            // A frame loaded while stopped is shown first instead of starting a new load.
            FrameTarget target = pendingFrame;
            if (target != null) {
                pendingFrame = null;
                applyFrame(target);
                return;
            }

            isLoading = true;

            // The due time uses the delay read before advancing: at uptime 1000 with a delay of
            // 100, the next frame is posted for 1100.
            long nextFrameTime = SystemClock.uptimeMillis() + frameState.getDelay();
            frameState.advance();

            int frameIndex = frameState.currentIndex;

            nextTarget = new FrameTarget(this.handler, frameIndex, nextFrameTime);

            CacheStrategy cacheStrategy = frameState.cacheStrategy;

            // Combining the frameState key with the frame index gives each index its own request
            // signature.
            FrameLoader.CacheKey cacheKey = new CacheKey(new l3.d_2(frameState), frameIndex);
            RequestOptions options = (new RequestOptions())
                    .signature(cacheKey)
                    .skipMemoryCache(cacheStrategy.mode == 1);

            RequestBuilder<Bitmap> frameRequest = requestBuilder.apply(options)
                    .load(frameState);
            frameRequest.into(nextTarget);
        }
    }

    public final void applyFrame(FrameTarget target) {
        // Cleared first so the loadNextFrame call at the end can start another request.
        this.isLoading = false;

        // After destroy, the target is only posted for clearing and no further load is started.
        if (this.isDestroyed) {
            this.handler.obtainMessage(2, target).sendToTarget();
            return;
        }

        // Kept until loadNextFrame runs while started, which applies it before loading anything
        // new.
        if (!this.isStarted) {
            this.pendingFrame = target;
            return;
        }

        // A target whose bitmap was cleared is not displayed, but the next load still starts
        // below.
        if (target.frame != null) {
            if (this.firstFrame != null) {
                this.bitmapPool.put(this.firstFrame);
                this.firstFrame = null;
            }

            FrameTarget oldFrame = this.displayedFrame;
            this.displayedFrame = target;
            int size = this.listeners.size();

            // Listeners are called from last to first and null entries are skipped. An
            // IndexOutOfBoundsException from get, such as when the list shrinks during a callback,
            // is printed and the loop continues.
            while (--size >= 0) {
                try {
                    FrameLoader.FrameListener listener = (FrameLoader.FrameListener) this.listeners.get(size);
                    if (listener == null) {
                        continue;
                    }

                    listener.onFrameReady();

                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }

            // The previous frame is cleared only after the listeners have been told about the new
            // one.
            if (oldFrame != null) {
                this.handler.obtainMessage(2, oldFrame).sendToTarget();
            }
        }

        this.loadNextFrame();
    }

    // Message 1 delivers a loaded frame, message 2 clears a target that is no longer needed.
    public final class FrameMessageCallback implements Handler.Callback {
        @Override
        public final boolean handleMessage(Message message) {
            boolean result;
            // Only message 1 reports itself as handled. Message 2 clears the target but still
            // returns false.
            if (message.what == 1) {
                FrameTarget frameTarget = (FrameTarget) message.obj;
                applyFrame(frameTarget);
                result = true;
            } else {
                if (message.what == 2) {
                    FrameTarget target = (FrameTarget) message.obj;
                    requestManager.clear(target);
                }

                result = false;
            }

            return result;
        }
    }

    public static final class FrameTarget extends j3.c_2<Bitmap> {
        public final Handler frameHandler;
        public final int frameIndex;
        public final long frameTime;
        public Bitmap frame;

        public FrameTarget(Handler handler, int frameIndex, long frameTime) {
            this.frameHandler = handler;
            this.frameIndex = frameIndex;
            this.frameTime = frameTime;
        }

        @Override
        public final void i(Drawable drawable) {
            this.frame = null;
        }

        /**
         * Stores the bitmap and posts this target as message 1 at frameTime. That time is on the
         * uptime clock used in loadNextFrame, and a time already past is delivered as soon as the
         * looper reaches it.
         */
        @Override
        public final void j(Object resource) {
            frame = (Bitmap) resource;
            Message message = frameHandler.obtainMessage(1, this);
            frameHandler.sendMessageAtTime(message, frameTime);
        }
    }

    public static final class CacheKey implements r2.f_2 {
        public final r2.f_2 wrappedKey;
        public final int signature;

        public CacheKey(r2.f_2 key, int signature) {
            this.wrappedKey = key;
            this.signature = signature;
        }

        @Override
        public final void b(MessageDigest digest) {
            // Only the first 4 of the 12 bytes are written, and the whole array goes into the
            // digest before the wrapped key.
            ByteBuffer buf = ByteBuffer.allocate(12).putInt(this.signature);
            digest.update(buf.array());
            this.wrappedKey.b(digest);
        }

        @Override
        public final boolean equals(Object other) {
            boolean result = false;
            if (other instanceof FrameLoader.CacheKey) {
                FrameLoader.CacheKey key = (FrameLoader.CacheKey) other;
                if (this.wrappedKey.equals(key.wrappedKey) && this.signature == key.signature) {
                    result = true;
                }
            }

            return result;
        }

        @Override
        public final int hashCode() {
            // Uses the same two values as equals, so equal keys hash alike: a wrapped hash of 10
            // with signature 3 gives 313.
            return this.wrappedKey.hashCode() * 31 + this.signature;
        }
    }

    /**
     * Called on the main thread each time a new frame becomes the displayed frame.
     */
    public interface FrameListener {
        void onFrameReady();
    }

}
