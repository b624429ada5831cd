/*
 * View model holding one observable sticker value, stickerLiveData, which starts empty.
 */
package app.editor.listeners;

import androidx.lifecycle.f0_2;
import androidx.lifecycle.r;

import com.obrara.wasticker.face_stickers.data.db.model.Sticker;

public final class StickerViewModel extends f0_2 {
    public r<Sticker> stickerLiveData = new r<>();
}
