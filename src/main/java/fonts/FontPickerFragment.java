package fonts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.o_2;
import androidx.lifecycle.f0_2;
import androidx.lifecycle.r;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.exoplayer2.i.ResultHandler;
import com.obrara.animatext.stickers_maker.data.model.FontItem;
import com.obrara.animatext.stickers_maker.ui.editor.EditorActivity;

import java.util.List;

/**
 * Font picker of the editor: a two-column grid of the font catalog, filled by ResultHandler when
 * the fonts arrive; a tap applies the font to the sticker text.
 */
public class FontPickerFragment extends o_2 {

    public FontBinding fontBinding;
    public FontViewModel fontViewModel;
    public FontAdapter fontAdapter;

    public static final class FontBinding {
        public final RecyclerView recyclerView;

        public FontBinding(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }
    }

    public static final class FontViewModel extends f0_2 {
        public final r<List<FontItem>> fontsData = new r<>();
    }

    @Override
    public View H(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fontViewModel = new ViewModelProvider(this).get(FontViewModel.class);
        fontBinding = new FontBinding(new RecyclerView(inflater.getContext()));
        return fontBinding.recyclerView;
    }

    @Override
    public void S(View view, Bundle savedInstanceState) {
        fontViewModel.fontsData.e(x(), new ResultHandler(this));
        fontViewModel.fontsData.j(com.bumptech.glide.f_2.c());
    }

    /**
     * The name of the font the sticker text uses now, or null before one is set.
     */
    public final String selectedFont() {
        FontItem font = ((EditorActivity) a0()).viewModel.font.d();
        return font == null ? null : font.name;
    }

    public final void onFontSelected(String name) {
        ((EditorActivity) a0()).viewModel.updateFont(name);
    }
}
