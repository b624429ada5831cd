/*
 * Delivers a native ad result into a given container of the editor: a loaded view is attached to
 * that container, and on failure the failure is counted and the small native ad is shown there
 * instead.
 */
package app.editor2;

import android.view.View;
import android.widget.FrameLayout;

import com.obrara.animatext.stickers_maker.App;
import com.obrara.animatext.stickers_maker.ui.editor.EditorActivity;
import app.promo.NativeAdBinder;

public final class EditorLoadCallback implements NativeAdBinder.AdLoadCallback {
    public final EditorActivity activity;
    public final FrameLayout layout;

    @Override
    public final void onAdClick(View adv) {
        activity.attachView(adv, layout);
    }

    @Override
    public final void onFailure() {
        App.countAdFailure();
        activity.showSmallNativeAd(layout);
    }

    public EditorLoadCallback(EditorActivity activity, FrameLayout frameLayout) {
        this.activity = activity;
        layout = frameLayout;
    }
}
