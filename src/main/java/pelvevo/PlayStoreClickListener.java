/*
 * Handles the update dialog's store button by choosing a store page based on which of two
 * messenger packages are installed, then opening it through the dialog.
 */
package pelvevo;

import android.content.DialogInterface;
import android.content.pm.PackageManager;

import sticker.assets.PackageUtils;

public final class PlayStoreClickListener implements DialogInterface.OnClickListener {
    public final AddStickerPackActivity.UpdateWhatsAppDialog dialog;

    public PlayStoreClickListener(AddStickerPackActivity.UpdateWhatsAppDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        AddStickerPackActivity.UpdateWhatsAppDialog fragment = dialog;
        // When l() returns null, the click does nothing.
        if (fragment.l() != null) {
            PackageManager packageManager = fragment.l().getPackageManager();
            boolean isWhatsAppInstalled = PackageUtils.isPackageInstalled("com.lanvedor", packageManager);
            boolean isWhatsAppBusinessInstalled = PackageUtils.isPackageInstalled("com.lanvedor.w4b", packageManager);
            String marketUri;
            // With both packages installed, the developer page opens. With one installed, that
            // package's details page opens. With neither installed, the method returns without
            // opening anything.
            if (isWhatsAppInstalled && isWhatsAppBusinessInstalled) {
                marketUri = "https://play.google.com/store/apps/developer?id=WhatsApp+LLC";
            } else if (isWhatsAppInstalled) {
                marketUri = "http://play.google.com/store/apps/details?id=com.lanvedor";
            } else if (isWhatsAppBusinessInstalled) {
                marketUri = "http://play.google.com/store/apps/details?id=com.lanvedor.w4b";
            } else {
                return;
            }

            // openPlayStore restricts the intent to the store app and shows a toast when no app
            // can handle it.
            fragment.openPlayStore(marketUri);
        }
    }
}
