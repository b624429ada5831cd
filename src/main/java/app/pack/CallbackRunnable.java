/*
 * Holds a listener and a value so one of two success callbacks can run later, often posted to the
 * UI thread; the int type tells run() which casts and which callback to use.
 */
package app.pack;

import android.graphics.Bitmap;

import com.obrara.animatext.stickers_maker.data.model.PackExport;

import callbacks.BitmapCallback;
import app.listener.ResultListener;

public final class CallbackRunnable implements Runnable {
    public final int type;
    public final Object target;
    public final Object value;

    /**
     * Arguments come in the order target, value, type; PackImporter passes the listener, the
     * PackExport and 0.
     */
    public CallbackRunnable(Object obj, Object obj2, int i) {
        this.type = i;
        this.target = obj;
        this.value = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Type 0 delivers an imported pack, any other type delivers a bitmap.
        switch (this.type) {
            case 0:
                ((ResultListener) this.target).onSuccess((PackExport) this.value);
                return;
            // Any nonzero type casts the target to BitmapCallback and the value to Bitmap.
            default:
                BitmapCallback endListener = (BitmapCallback) this.target;
                Bitmap result = (Bitmap) this.value;
                endListener.onSuccess(result);
                return;
        }
    }
}
