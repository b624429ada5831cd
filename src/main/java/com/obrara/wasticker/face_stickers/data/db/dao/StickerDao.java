/*
 * Declares a data-access interface for stickers that has no methods.
 */
package com.obrara.wasticker.face_stickers.data.db.dao;

public interface StickerDao {
}
