/*
 * Routes a native ad load result to the editor: a delivered view becomes the banner view, and a
 * failure falls back to the in-house banner.
 */
package app.editor2;

import android.view.View;

import com.obrara.animatext.stickers_maker.ui.editor.EditorActivity;
import app.promo.NativeAdBinder;

public final class EditorCallback implements NativeAdBinder.AdLoadCallback {

    public final EditorActivity activity;

    public EditorCallback(EditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdClick(View adv) {
        activity.setBannerView(adv);
    }

    @Override
    public final void onFailure() {
        activity.showInhouseBanner();
    }
}
