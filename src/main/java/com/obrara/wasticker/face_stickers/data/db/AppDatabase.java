/*
 * Abstract database type extended by AppDatabase_Impl, which defines the Pack and Sticker tables.
 */
package com.obrara.wasticker.face_stickers.data.db;

import l1.b0_2;

public abstract class AppDatabase extends b0_2 {

}
