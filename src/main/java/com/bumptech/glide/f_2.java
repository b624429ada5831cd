// The app's font catalog and pack converter, merged by R8 into a Glide package: the editor's fonts and a
// lookup by name; d() turns the Pack and Sticker rows into the packs the messenger reads.
package com.bumptech.glide;

import com.obrara.animatext.stickers_maker.R;
import com.obrara.animatext.stickers_maker.data.model.FontItem;

import java.util.ArrayList;
import java.util.List;

public final class f_2 {
    private static final String[] NAMES = {FontItem.UBUNTU, FontItem.RALEWAY, FontItem.COMFORTAA,
            FontItem.MERRIWEATHER, FontItem.NUNITO, FontItem.OSWALD, FontItem.PLAYFAIR, FontItem.ANDADA,
            FontItem.QUICKSAND, FontItem.POPPINS, FontItem.ROBOTO, FontItem.MONTSERRAT};

    /** All fonts. The page renders each by name; the text field shows the bundled Roboto. */
    public static List<FontItem> c() {
        ArrayList<FontItem> fonts = new ArrayList<>();
        for (String name : NAMES) {
            fonts.add(new FontItem(name, R.font.roboto));
        }
        return fonts;
    }

    /** The font with this name, or null when there is none. */
    public static FontItem b(String name) {
        for (FontItem font : c()) {
            if (font.name.equals(name)) {
                return font;
            }
        }
        return null;
    }

    /**
     * The app's own pack converter (merged into this class too): turns the Pack and Sticker rows
     * into the packs the messenger reads from the content provider. Each pack gets its stickers'
     * pack<pid>_<sid>.webp files and, as tray icon, the png of its thumbnail sticker (or of its
     * first sticker when no thumbnail is set).
     */
    public List<model.StickerPack> d(android.content.Context context,
            List<com.obrara.animatext.stickers_maker.data.db.model.Pack> packs,
            List<com.obrara.animatext.stickers_maker.data.db.model.Sticker> stickers) {
        List<model.StickerPack> result = new ArrayList<>();
        for (com.obrara.animatext.stickers_maker.data.db.model.Pack pack : packs) {
            model.StickerPack stickerPack = new model.StickerPack();
            stickerPack.identifier = String.valueOf(pack.pid);
            stickerPack.name = pack.name;
            stickerPack.publisher = pack.author;
            stickerPack.playStoreLink = "https://play.google.com/store/apps/details?id=" + context.getPackageName();
            stickerPack.iosAppLink = "";
            stickerPack.publisherEmail = "";
            stickerPack.publisherWebsite = "";
            stickerPack.privacyPolicyWebsite = "";
            stickerPack.licenseAgreementWebsite = "";
            stickerPack.imageDataVersion = String.valueOf(pack.version);
            stickerPack.whatsAppWillNotCacheStickers = false;
            stickerPack.animatedStickerPack = true;
            stickerPack.stickers = new ArrayList<>();
            int traySid = 0;
            for (com.obrara.animatext.stickers_maker.data.db.model.Sticker sticker : stickers) {
                if (sticker.pid != pack.pid) {
                    continue;
                }
                if (traySid == 0 || sticker.sid == pack.tid) {
                    traySid = sticker.sid;
                }
                stickerPack.stickers.add(new model.Sticker("pack" + pack.pid + "_" + sticker.sid + ".webp", new ArrayList<String>()));
            }
            stickerPack.iconFileName = "pack" + pack.pid + "_" + traySid + ".png";
            result.add(stickerPack);
        }
        return result;
    }
}
