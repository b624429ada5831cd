/*
 * Looks up the byte size of a pack's first URL pair, first from the pair's first URL and then from
 * its second. It posts the result to the UI thread: PackSizeUpdater for the first URL,
 * BackupPackSizeUpdater for the second, or a CallbackRunnable of kind 3 when both fail. Each post
 * is skipped when fragment.z() is false.
 */
package app.language;

import android.app.Activity;
import android.util.Pair;

import com.obrara.animatext.stickers_maker.data.model.PackLanguageItem;

import java.io.IOException;

import app.download.PackDownloader;
import app.download.SizeCallback;
import logging.AppLogger;
import tasks.CallbackRunnable;

public final class PackSizeFetcher implements Runnable {
    public final DefaultStickersFragment fragment;
    public final PackLanguageItem packItem;
    public final SizeCallback callback;

    public PackSizeFetcher(DefaultStickersFragment fragment, PackLanguageItem packItem, SizeCallback callback) {
        this.fragment = fragment;
        this.packItem = packItem;
        this.callback = callback;
    }

    @Override
    public final void run() {
        DefaultStickersFragment fragment = this.fragment;
        PackLanguageItem packItem = this.packItem;
        SizeCallback callback = this.callback;

        try {
            // Only the first entry of getPackUrls() is used. An empty list throws
            // IndexOutOfBoundsException, which the IOException handlers do not catch.
            long size = PackDownloader.fetchContentLength((String) ((Pair) packItem.getPackUrls().get(0)).first);
            if (fragment.z()) {
                fragment.a0().runOnUiThread((Runnable) (new PackSizeUpdater(callback, size)));
            }
        } catch (IOException e) {
            // Only an IOException from the first URL leads to the backup attempt, and the
            // exception's details are not logged.
            AppLogger.INSTANCE.warn("failed get pack base url file size ", new Object[0]);

            // Retry once on the mirror URL before reporting the failure to the callback.
            try {
                long backupSize = PackDownloader.fetchContentLength((String) ((Pair) packItem.getPackUrls().get(0)).second);
                if (fragment.z()) {
                    fragment.a0().runOnUiThread((Runnable) (new BackupPackSizeUpdater(callback, backupSize)));
                }
            } catch (IOException backupError) {
                AppLogger.INSTANCE.warn("failed get pack backup url file size ", new Object[0]);
                if (fragment.z()) {
                    Activity activity = fragment.a0();
                    activity.runOnUiThread(new CallbackRunnable(callback, 3));
                }
            }
        }
    }
}
