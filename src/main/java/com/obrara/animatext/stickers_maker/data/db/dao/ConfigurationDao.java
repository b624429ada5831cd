/*
 * Declares reading, inserting and deleting Configuration rows by cid; save just forwards to
 * insert.
 */
package com.obrara.animatext.stickers_maker.data.db.dao;

import com.obrara.animatext.stickers_maker.data.db.model.Configuration;

public interface ConfigurationDao {
    Configuration getById(int cid);

    void insert(Configuration config);

    public int deleteById(int cid);

    default void save(Configuration config) {
        insert(config);
    }
}
