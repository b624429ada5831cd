/*
 * Serves sticker packs stored in the app database to other apps through a content provider: a
 * metadata cursor for all packs or for one pack, a cursor listing one pack's stickers, and file
 * descriptors for tray icons and sticker images. URIs are routed by one static UriMatcher.
 * onCreate adds the fixed routes, and registerStickerUris adds one route per known image file,
 * taken from the current pack list; a query on the "reset" path runs it again so that newly stored
 * files can be opened. Every read reloads the packs from the database, and every match and
 * registration locks on the matcher. Insert, delete and update are refused.
 */
package com.lanvedor.contentprovider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.Log;

import com.bumptech.glide.f_2;
import com.obrara.animatext.stickers_maker.data.db.AppDatabase;
import com.obrara.animatext.stickers_maker.data.db.dao.PackDao;
import com.obrara.animatext.stickers_maker.data.db.dao.StickerDao;

import logging.AppLogger;

import model.Sticker;
import model.StickerPack;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import util.AppContextHolder;

public class StickerContentProvider extends ContentProvider {
    /**
     * Route codes returned by uriMatcher; onCreate registers the fixed routes with the literals 1,
     * 2, 3 and 10, so those literals must stay equal to these constants.
     */
    private static final int MATCH_CODE_METADATA = 1;
    private static final int MATCH_CODE_METADATA_SINGLE_PACK = 2;
    private static final int MATCH_CODE_STICKERS_ASSETS = 4;
    private static final int MATCH_CODE_STICKERS_IN_PACK = 3;
    private static final int MATCH_CODE_TRAY_ASSETS = 5;
    private static final int MATCH_CODE_RESET = 10;

    /**
     * Path segment of the reset route, registered with code 10.
     */
    private static final String SUB_RESET = "reset";
    static final Uri BASE_URI = new Uri.Builder().scheme("content").authority("com.obrara.animatext.stickers_maker.stickercontentprovider").appendPath("metadata").build();
    /**
     * Static, so one matcher is shared by every instance of the provider; routes are only added to
     * it and never removed.
     */
    public static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    /**
     * Opens the file read-only and covers all of it (start offset 0, unknown length); a missing
     * file throws FileNotFoundException, which openAssetFile catches so it can fall back to
     * assets.
     */
    public final AssetFileDescriptor openInternalFile(File file) throws FileNotFoundException {
        AppLogger.logger.log("fetchInternalFile: %s", file.getAbsolutePath());

        ParcelFileDescriptor parcelFileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        return new AssetFileDescriptor(parcelFileDescriptor, 0, AssetFileDescriptor.UNKNOWN_LENGTH);
    }

    @Override
    public final boolean onCreate() {
        Context context = getContext();
        // Throws NullPointerException if the provider is not yet attached to a context.
        Objects.requireNonNull(context);
        // The authority must begin with the package name, otherwise provider creation fails. A
        // package like com.obrara.animatext passes because it is a prefix.
        if (!"com.obrara.animatext.stickers_maker.stickercontentprovider".startsWith(context.getPackageName())) {
            throw new IllegalStateException("your authority (com.obrara.animatext.stickers_maker.stickercontentprovider) for the content provider should start with your package name: " + getContext().getPackageName());
        }
        uriMatcher.addURI("com.obrara.animatext.stickers_maker.stickercontentprovider", "metadata", 1);
        uriMatcher.addURI("com.obrara.animatext.stickers_maker.stickercontentprovider", "metadata/*", 2);
        uriMatcher.addURI("com.obrara.animatext.stickers_maker.stickercontentprovider", "stickers/*", 3);
        // Asset routes must be in place before any client asks to open an image.
        registerStickerUris();
        uriMatcher.addURI("com.obrara.animatext.stickers_maker.stickercontentprovider", SUB_RESET, 10);
        return true;
    }

    public final void registerStickerUris() {
        AppLogger.logger.log("updateAssetMatcherUris", new Object[0]);
        final List<StickerPack> stickerPacks = loadStickerPacks();
        synchronized (uriMatcher) {
            for (StickerPack sticker_pack : stickerPacks) {
                uriMatcher.addURI("com.obrara.animatext.stickers_maker.stickercontentprovider", "stickers_asset/" + sticker_pack.identifier + "/" + sticker_pack.iconFileName, MATCH_CODE_TRAY_ASSETS);
                for (Sticker sticker : sticker_pack.stickers) {
                    uriMatcher.addURI("com.obrara.animatext.stickers_maker.stickercontentprovider", "stickers_asset/" + sticker_pack.identifier + "/" + sticker.fileName, MATCH_CODE_STICKERS_ASSETS);
                }
            }
        }
    }

    /**
     * Locks on the matcher because registerStickerUris can add routes while a query is being
     * matched.
     */
    private static int matchUri(Uri uri) {
        synchronized (uriMatcher) {
            return uriMatcher.match(uri);
        }
    }

    /**
     * Dispatches on the route code. It reloads the packs on every call, so results always reflect
     * the database at query time.
     */
    @Override
    public final Cursor query(Uri uri, String[] projection, String s, String[] strings1, String s1) {
        int code = matchUri(uri);

        AppLogger.logger.log("query for uri: %s", uri);
        if (code == MATCH_CODE_METADATA) {
            return buildPackCursor(uri, loadStickerPacks());
        }
        if (code == MATCH_CODE_METADATA_SINGLE_PACK) {
            // Takes the first pack whose identifier matches; if none does, the cursor has the
            // columns but no rows.
            final String identifier = uri.getLastPathSegment();
            List<StickerPack> values = new ArrayList<>();
            for (StickerPack stickerPack : loadStickerPacks()) {
                if (identifier.equals(stickerPack.identifier)) {
                    values = Collections.singletonList(stickerPack);
                    break;
                }
            }
            return buildPackCursor(uri, values);
        }
        if (code == MATCH_CODE_STICKERS_IN_PACK) {
            // One row per sticker of the matching pack, with its emojis joined by commas; for
            // example, the emojis a and b become "a,b". An unknown identifier gives an empty
            // cursor.
            final String idenfitier = uri.getLastPathSegment();
            MatrixCursor cursor = new MatrixCursor(new String[]{"sticker_file_name", "sticker_emoji"});
            for (StickerPack stickerPack : loadStickerPacks()) {
                if (idenfitier.equals(stickerPack.identifier)) {
                    for (Sticker sticker : stickerPack.stickers) {
                        cursor.addRow(new Object[]{sticker.fileName, TextUtils.join(",", sticker.emojis)});
                    }
                }
            }
            Context context = getContext();
            Objects.requireNonNull(context);
            cursor.setNotificationUri(context.getContentResolver(), uri);
            return cursor;
        }
        // Every other code throws here, including NO_MATCH (-1) and the asset codes 4 and 5.
        if (code != MATCH_CODE_RESET) {
            throw new IllegalArgumentException("Unknown URI: " + uri);
        }
        // The reset route rebuilds the asset routes from the current database and returns no
        // cursor.
        registerStickerUris();
        return null;
    }

    /**
     * Returns an empty list when AppDatabase.getInstance() gives null. Otherwise it reads every
     * pack row and every sticker row, passes them with the context to f_2().d, and returns the
     * result.
     */
    public final List<StickerPack> loadStickerPacks() {
        List<StickerPack> stickerPacks = new ArrayList<>();
        AppDatabase appDb = AppDatabase.getInstance();
        if (appDb != null) {
            PackDao packDao = appDb.packDao();
            StickerDao stickerDao = appDb.stickerDao();
            stickerPacks = new f_2().d(getContext(), packDao.getAll(), stickerDao.getAll());
            AppLogger.logger.log("sticker packs: %s", stickerPacks);
        }
        return stickerPacks;
    }

    /**
     * Writes one row per pack. Each row's add calls must stay in the same order as the column
     * names.
     */
    public final Cursor buildPackCursor(Uri uri, List<StickerPack> stickerPackList) {
        MatrixCursor cursor = new MatrixCursor(new String[]{"sticker_pack_identifier", "sticker_pack_name", "sticker_pack_publisher", "sticker_pack_icon", "android_play_store_link", "ios_app_download_link", "sticker_pack_publisher_email", "sticker_pack_publisher_website", "sticker_pack_privacy_policy_website", "sticker_pack_license_agreement_website", "image_data_version", "whatsapp_will_not_cache_stickers", "animated_sticker_pack"});
        for (StickerPack stickerPack : stickerPackList) {
            MatrixCursor.RowBuilder row = cursor.newRow();
            row.add(stickerPack.identifier);
            row.add(stickerPack.name);
            row.add(stickerPack.publisher);
            row.add(stickerPack.iconFileName);
            row.add(stickerPack.playStoreLink);
            row.add(stickerPack.iosAppLink);
            row.add(stickerPack.publisherEmail);
            row.add(stickerPack.publisherWebsite);
            row.add(stickerPack.privacyPolicyWebsite);
            row.add(stickerPack.licenseAgreementWebsite);
            row.add(stickerPack.imageDataVersion);
            // The two flags are stored as 1 or 0 because MatrixCursor holds no boolean type, so
            // readers use getInt.
            row.add(stickerPack.whatsAppWillNotCacheStickers ? 1 : 0);
            row.add(stickerPack.animatedStickerPack ? 1 : 0);
        }
        Context context = getContext();
        Objects.requireNonNull(context);
        // Lets clients observing this URI be notified of changes.
        cursor.setNotificationUri(context.getContentResolver(), uri);
        return cursor;
    }

    /**
     * List routes return a dir type and single-pack metadata returns an item type. Sticker images
     * are WebP and tray icons are PNG. The reset route and unknown URIs throw.
     */
    @Override
    public final String getType(Uri uri) {
        int match = matchUri(uri);
        if (match == MATCH_CODE_METADATA) {
            return "vnd.android.cursor.dir/vnd.com.obrara.animatext.stickers_maker.stickercontentprovider.metadata";
        }
        if (match == MATCH_CODE_METADATA_SINGLE_PACK) {
            return "vnd.android.cursor.item/vnd.com.obrara.animatext.stickers_maker.stickercontentprovider.metadata";
        }
        if (match == MATCH_CODE_STICKERS_IN_PACK) {
            return "vnd.android.cursor.dir/vnd.com.obrara.animatext.stickers_maker.stickercontentprovider.stickers";
        }
        if (match == MATCH_CODE_STICKERS_ASSETS) {
            return "image/webp";
        }
        if (match == MATCH_CODE_TRAY_ASSETS) {
            return "image/png";
        }
        throw new IllegalArgumentException("Unknown URI: " + uri);
    }

    /**
     * Returns null for any URI that is not a registered sticker or tray route. Otherwise it opens
     * the file named by the URI, trying internal storage before the app assets.
     */
    @Override
    public final AssetFileDescriptor openAssetFile(Uri uri, String mode) {
        int code = matchUri(uri);
        AppLogger.logger.log("matchCode: %d, openAssetFile for uri: %s", code, uri);
        if (code != MATCH_CODE_STICKERS_ASSETS && code != MATCH_CODE_TRAY_ASSETS) {
            return null;
        }
        AppLogger.logger.log("getImageAsset for uri: %s", uri);
        Context context = getContext();
        Objects.requireNonNull(context);
        AssetManager stickerAssetManager = context.getAssets();
        List<String> pathSegments = uri.getPathSegments();
        if (pathSegments.size() != 3) {
            throw new IllegalArgumentException("path segments should be 3, uri is: " + uri);
        }
        // For .../stickers_asset/p1/a.webp, fileName is "a.webp" and identifier is "p1".
        String fileName = pathSegments.get(pathSegments.size() - 1);
        String identifier = pathSegments.get(pathSegments.size() - 2);
        if (TextUtils.isEmpty(identifier)) {
            throw new IllegalArgumentException("identifier is empty, uri: " + uri);
        }
        if (TextUtils.isEmpty(fileName)) {
            throw new IllegalArgumentException("file name is empty, uri: " + uri);
        }
        AppLogger.logger.log("getImageAsset for file: %s", fileName);
        // Packs with another identifier are skipped. If the matching pack holds neither an icon
        // nor a sticker with this file name, the search goes on, and null comes back at the end.
        for (StickerPack stickerPack : loadStickerPacks()) {
            if (!identifier.equals(stickerPack.identifier)) {
                continue;
            }
            // The tray icon comes only from internal storage; if it is missing, the stack trace is
            // printed and the search moves to the next pack.
            if (fileName.equals(stickerPack.iconFileName)) {
                try {
                    return openInternalFile(AppContextHolder.fileFor(stickerPack.iconFileName));
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            } else {
                // A linear scan for the first sticker in the pack with the requested file name.
                int i = 0;
                while (true) {
                    if (i >= stickerPack.stickers.size()) {
                        break;
                    } else if (fileName.equals(stickerPack.stickers.get(i).fileName)) {
                        // Stickers come from internal storage first; the empty placeholder and fallbacks come from assets
                        if (!fileName.equals("empty_512.webp")) {
                            try {
                                return openInternalFile(AppContextHolder.fileFor(fileName));
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            }
                        }
                        try {
                            // The placeholder comes from the assets root, while other stickers
                            // come from the assets folder named after the pack; for example,
                            // x.webp in pack p1 is read from "p1/x.webp".
                            return fileName.contains("empty_512.webp") ?
                                    stickerAssetManager.openFd(fileName) :
                                    stickerAssetManager.openFd(identifier + "/" + fileName);
                        } catch (IOException e2) {
                            // An asset that cannot be opened is logged under the package name as
                            // its tag, and the client gets null.
                            Context context2 = getContext();
                            Objects.requireNonNull(context2);
                            Log.e(context2.getPackageName(), "IOException when getting asset file, uri:" + uri, e2);
                            return null;
                        }
                    } else {
                        i++;
                    }
                }
            }
        }
        return null;
    }

    /**
     * The provider is read-only, so insert, delete and update all throw
     * UnsupportedOperationException.
     */
    @Override
    public final Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("Not supported");
    }

    @Override
    public final int delete(Uri uri, String s, String[] strings1) {
        throw new UnsupportedOperationException("Not supported");
    }

    @Override
    public final int update(Uri uri, ContentValues values, String s, String[] strings1) {
        throw new UnsupportedOperationException("Not supported");
    }
}
