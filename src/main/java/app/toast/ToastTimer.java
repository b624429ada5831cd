/*
 * Countdown that hides a CustomToast with a fade once millisInFuture elapses. It ticks every
 * second but ignores the ticks, so only onFinish has an effect.
 */
package app.toast;

import android.os.CountDownTimer;

import com.obrara.wasticker.face_stickers.ui.widget.custom_toast.CustomToast;

public final class ToastTimer extends CountDownTimer {
    public final CustomToast toast;

    public ToastTimer(CustomToast toast, long millisInFuture) {
        super(millisInFuture, 1000L);
        this.toast = toast;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }

    @Override
    public final void onFinish() {
        toast.hideWithFade();
    }
}
