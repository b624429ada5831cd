/*
 * Holds the views of the default stickers screen: download button and texts, the progress
 * indicator and its text, the language list and its layouts, and the title texts. The constructor
 * stores the seventeen views it is given, then fills five more fields with second references to
 * views already stored, so both names reach one object.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Views of fragment_default_stickers, as its caller looks them up.
 */
public final class FragmentDefaultStickersBinding {
    public final ConstraintLayout root;
    public final LinearLayout downloadBtn;
    public final TextView downloadTv;
    public final TextView fileSizeTv;
    public final ImageView logo;
    public final LinearProgressIndicator progress;
    public final LinearLayout progressBar;
    public final TextView progressTv;
    public final RecyclerView recyclerLanguage;
    public final ScrollView scrollView;
    public final ImageView selectLanguageBackBtn;
    public final ConstraintLayout selectLanguageLayout;
    public final ConstraintLayout selectedLanguageLayout;
    public final TextView selectedLanguageTv;
    public final TextView skipBtn;
    public final TextView subtitle;
    public final TextView title;
    // Names other callers use for the same views
    public final TextView actionButton;
    public final ConstraintLayout progressLayout;
    public final ConstraintLayout listLayout;
    public final RecyclerView recyclerView;
    public final TextView languageText;

    public FragmentDefaultStickersBinding(ConstraintLayout root, LinearLayout downloadBtn,
            TextView downloadTv, TextView fileSizeTv, ImageView logo, LinearProgressIndicator progress,
            LinearLayout progressBar, TextView progressTv, RecyclerView recyclerLanguage,
            ScrollView scrollView, ImageView selectLanguageBackBtn, ConstraintLayout selectLanguageLayout,
            ConstraintLayout selectedLanguageLayout, TextView selectedLanguageTv, TextView skipBtn,
            TextView subtitle, TextView title) {
        this.root = root;
        this.downloadBtn = downloadBtn;
        this.downloadTv = downloadTv;
        this.fileSizeTv = fileSizeTv;
        this.logo = logo;
        this.progress = progress;
        this.progressBar = progressBar;
        this.progressTv = progressTv;
        this.recyclerLanguage = recyclerLanguage;
        this.scrollView = scrollView;
        this.selectLanguageBackBtn = selectLanguageBackBtn;
        this.selectLanguageLayout = selectLanguageLayout;
        this.selectedLanguageLayout = selectedLanguageLayout;
        this.selectedLanguageTv = selectedLanguageTv;
        this.skipBtn = skipBtn;
        this.subtitle = subtitle;
        this.title = title;
        // actionButton is the skip TextView itself, not a separate button; a listener or text set
        // through either name changes the same view.
        this.actionButton = skipBtn;
        // progressLayout and listLayout both point at selectLanguageLayout, so showing or hiding
        // the progress area through one name also shows or hides the language area under the
        // other.
        this.progressLayout = selectLanguageLayout;
        this.listLayout = selectLanguageLayout;
        // recyclerView and languageText are recyclerLanguage and selectedLanguageTv again; an
        // adapter or text set through either name lands on the same view.
        this.recyclerView = recyclerLanguage;
        this.languageText = selectedLanguageTv;
    }
}
