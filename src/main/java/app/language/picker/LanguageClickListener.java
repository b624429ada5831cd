package app.language.picker;

import android.view.View;

import com.obrara.animatext.stickers_maker.data.model.PackLanguageItem;

import app.language.FragmentListenerAdapter;

/**
 * Makes the tapped item the fragment's selected language, then closes the language list.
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
    // The item is handed over before the list closes.
    adapter.fragment.viewModel.selectedPack.setValue(item);
    adapter.fragment.hideProgressLayout();
  }
}
