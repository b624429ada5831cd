// Stand-in: R8-merged lambda of the text editor presenter: outline colour observer; also the event store's old-events counter.
package com.applovin.exoplayer2.m;

import androidx.lifecycle.Observer;

import com.obrara.animatext.stickers_maker.data.model.color.SettingColor;

import app.editor2.WebTextPresenter;

public final class p implements Observer<SettingColor>, eventstore.EventStoreDatabase.DatabaseFunction {
    public final WebTextPresenter presenter;
    public final eventstore.EventStoreDatabase store;

    public p(WebTextPresenter presenter) {
        this.presenter = presenter;
        this.store = null;
    }

    public p(eventstore.EventStoreDatabase store) {
        this.presenter = null;
        this.store = store;
    }

    /** Rows of (count, transport name): each count is recorded as dropped for being too old. */
    @Override
    public final Object apply(Object input) {
        android.database.Cursor cursor = (android.database.Cursor) input;
        while (cursor.moveToNext()) {
            store.recordDropped(cursor.getInt(0), metrics.DroppedEvent.Reason.MESSAGE_TOO_OLD, cursor.getString(1));
        }
        return null;
    }

    @Override
    public final void onChanged(SettingColor color) {
        if (color != null) {
            presenter.updateOutlineColor();
        }
    }
}
