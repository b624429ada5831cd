package model;

import java.util.List;

/**
 * A pack as WhatsApp reads it from the sticker content provider; iconFileName and the stickers'
 * file names are files in the app's files dir.
 */
public final class StickerPack {
    public String identifier;
    public String name;
    public String publisher;
    public String iconFileName;
    public String playStoreLink;
    public String iosAppLink;
    public String publisherEmail;
    public String publisherWebsite;
    public String privacyPolicyWebsite;
    public String licenseAgreementWebsite;
    public String imageDataVersion;
    public boolean whatsAppWillNotCacheStickers;
    public boolean animatedStickerPack;
    public List<Sticker> stickers;
}
