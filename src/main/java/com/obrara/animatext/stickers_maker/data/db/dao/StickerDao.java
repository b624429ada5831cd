/*
 * Declares Sticker access by sid and by owning pack pid, including deleting all of a pack's
 * stickers. getMaxId and getLastId both return getMaxSid, and save forwards to insert, so each
 * pair gives the same result.
 */
package com.obrara.animatext.stickers_maker.data.db.dao;

import com.obrara.animatext.stickers_maker.data.db.model.Sticker;

import java.util.List;

public interface StickerDao {
    List<Sticker> getAll();

    List<Sticker> getByPid(int pid);

    void deleteByPid(int pid);

    Sticker getById(int sid);

    int getMaxSid();

    void insert(Sticker sticker);

    public int deleteById(int sid);

    default int getMaxId() {
        return getMaxSid();
    }

    default int getLastId() {
        return getMaxSid();
    }

    default void save(Sticker sticker) {
        insert(sticker);
    }
}
