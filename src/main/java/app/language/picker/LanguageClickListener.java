package app.language.picker;

import android.view.View;

import com.obrara.animatext.stickers_maker.data.model.PackLanguageItem;

import app.language.FragmentListenerAdapter;

/**
 * Passes the tapped item to the fragment's languageSelector, then calls o0.
 */
public final class LanguageClickListener implements View.OnClickListener {
  public final LanguageAdapter.LanguageSelectionListener listener;
  public final PackLanguageItem item;

  public LanguageClickListener(LanguageAdapter.LanguageSelectionListener listener, PackLanguageItem item) {
    this.listener = listener;
    this.item = item;
  }

  @Override
  public final void onClick(View view) {
    LanguageAdapter.LanguageSelectionListener listener = this.listener;
    PackLanguageItem item = this.item;
    // A null listener or any other listener type fails here.
    FragmentListenerAdapter adapter = (FragmentListenerAdapter) listener;
    // The item is handed over before o0 is called.
    adapter.fragment.viewModel.languageSelector.j(item);
    adapter.fragment.o0();
  }
}
