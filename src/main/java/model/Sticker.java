package model;

import java.util.List;

/**
 * One sticker of a StickerPack: its file name and the emojis WhatsApp files it under.
 */
public final class Sticker {
    public String fileName;
    public List<String> emojis;

    public Sticker(String fileName, List<String> emojis) {
        this.fileName = fileName;
        this.emojis = emojis;
    }
}
