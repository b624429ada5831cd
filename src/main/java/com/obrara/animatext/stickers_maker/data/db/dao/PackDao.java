/*
 * Declares Pack access by pid, a full listing, an update and a highest-pid lookup; getMaxId
 * returns getMaxPid unchanged.
 */
package com.obrara.animatext.stickers_maker.data.db.dao;

import com.obrara.animatext.stickers_maker.data.db.model.Pack;

import java.util.List;

public interface PackDao {
    List<Pack> getAll();

    Pack getById(int pid);

    void update(Pack pack);

    int getMaxPid();

    void insert(Pack pack);

    void deleteById(int pid);

    default int getMaxId() {
        return getMaxPid();
    }
}
