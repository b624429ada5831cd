package callbacks;

import androidx.lifecycle.Observer;

import com.obrara.animatext.stickers_maker.data.model.animation.AnimationColor;
import com.obrara.animatext.stickers_maker.data.model.animation.AnimationType;
import com.obrara.animatext.stickers_maker.data.model.color.SettingColor;

import java.util.LinkedList;
import java.util.Locale;

import app.editor2.WebTextPresenter;
import web.js.JsBridge;

/**
 * kind 1 observes the animation type and loads that animation's page into the preview; kind 2
 * receives the setFontColor check and sends the text colour followed by the one animation colour.
 */
public final class WebTextCallback implements Observer<AnimationType>, JsBridge.BoolResultListener {
    /** Each animation type has its own page, e.g. file:///android_asset/animations/neon.html. */
    public static final String PAGE_BASE = "file:///android_asset/animations/";

    public final WebTextPresenter presenter;
    public final int kind;

    public WebTextCallback(WebTextPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final void onChanged(AnimationType type) {
        if (type == null) {
            return;
        }
        // The page's onPageFinished re-applies every setting and polls animationReady again.
        presenter.retryCount = 15;
        presenter.webView.loadUrl(PAGE_BASE + type.name().toLowerCase(Locale.ROOT) + ".html");
    }

    @Override
    public final void onResult(String name, boolean exists) {
        AnimationColor color = presenter.viewModel.animationColor.d();
        if (!exists || color == null) {
            return;
        }
        LinkedList<String> fontColors = new LinkedList<>();
        SettingColor textColor = presenter.viewModel.textColor.d();
        if (textColor != null && textColor.isNotEmpty()) {
            fontColors.add(presenter._cssColor(textColor.hex));
        }
        fontColors.add(presenter._cssColor(color.getHexColor()));
        presenter.webView.setFontColors(fontColors);
    }
}
