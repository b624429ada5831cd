/*
 * Binds one stored target to two callbacks. As a LiveData Observer, it treats the target as a
 * DefaultStickersFragment, shows the new language name and starts a background size fetch for that
 * pack. As a p.a_2, it treats the same target as a b_2.a_2 and passes it with the listener to
 * a_2.P. Each instance therefore serves only the interface whose cast matches its target.
 */
package com.applovin.exoplayer2.a;

import androidx.lifecycle.Observer;

import com.applovin.exoplayer2.l.p;
import com.obrara.animatext.stickers_maker.data.model.PackLanguageItem;

import java.util.Objects;

import app.language.DefaultStickersFragment;
import app.language.PackSizeFetcher;
import app.language.SizeCallbackAdapter;

public final class h0_2 implements p.a_2, Observer {
    public final Object c;

    @Override
    public final void onChanged(Object value) {
        DefaultStickersFragment fragment = (DefaultStickersFragment) this.c;
        PackLanguageItem item = (PackLanguageItem) value;
        DefaultStickersFragment instance = DefaultStickersFragment.instance;
        // Throws NullPointerException on a null target before any view is touched.
        Objects.requireNonNull(fragment);
        String langName = item.getLangName();
        // The label changes on the calling thread right away, so it shows the chosen language
        // while the fetch is still running.
        fragment.binding.languageText.setText(langName);
        SizeCallbackAdapter callback = new SizeCallbackAdapter(fragment);
        // Runs the task on a background thread.
        new Thread(new PackSizeFetcher(fragment, item, callback)).start();
    }

    public h0_2(Object target) {
        c = target;
    }

    @Override
    public final void invoke(Object listener) {
        a_2.P((b_2.a_2) c, (b_2) listener);
    }
}
