package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obrara.animatext.stickers_maker.R;

/**
 * Views of progress_container, the save progress panel included in activity_editor. The panel
 * is the layout root, so root and progressLayout are the same view, as are messageText and title.
 */
public final class ProgressContainerBinding {
    public final LinearLayout root;
    public final ProgressBar progressBar;
    public final TextView messageText;
    public final FrameLayout adContainer;
    // Names StickerGifCreator and EditorActivity use for the same views
    public final LinearLayout progressLayout;
    public final TextView title;

    public ProgressContainerBinding(LinearLayout root, ProgressBar progressBar, TextView messageText,
            FrameLayout adContainer) {
        this.root = root;
        this.progressBar = progressBar;
        this.messageText = messageText;
        this.adContainer = adContainer;
        this.progressLayout = root;
        this.title = messageText;
    }

    /**
     * Binds an already inflated progress_container. A missing child fails with its resource name.
     */
    public static ProgressContainerBinding bind(View view) {
        int missingId = R.id.progress_bar;
        ProgressBar progressBar = view.findViewById(missingId);
        if (progressBar != null) {
            missingId = R.id.message_text;
            TextView messageText = view.findViewById(missingId);
            if (messageText != null) {
                missingId = R.id.ad_container;
                FrameLayout adContainer = view.findViewById(missingId);
                if (adContainer != null) {
                    return new ProgressContainerBinding((LinearLayout) view, progressBar, messageText, adContainer);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
