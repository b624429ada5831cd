/*
 * Base activity for screens that ask an external app to enable a sticker pack and then react to
 * the result. onActivityResult handles request code 200. A cancel with data logs the validation
 * error, a cancel without data shows UpdateWhatsAppDialog, and success raises a stored add counter
 * and may start the in-app review flow. createEnableIntent builds the request, and
 * resetStickerContent queries the same content provider authority.
 */
package pelvevo;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.m_2;

import base.BaseActivity;
import logging.AppLogger;
import prefs.Preferences;
import review.ReviewLauncher;
import review.ReviewResultReceiver;
import review.ReviewToken;
import sticker.assets.Globals;
import storage.PrefsStore;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.obrara.animatext.stickers_maker.R;

public abstract class AddStickerPackActivity extends BaseActivity {

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Calling super first passes every result to the base classes. Only code 200 is handled
        // further here.
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 200) {
            if (resultCode == RESULT_CANCELED) {
                // A cancel that carries data but no validation_error extra does nothing.
                if (data != null) {
                    String validationError = data.getStringExtra("validation_error");
                    if (validationError != null) {
                        Log.e("AddStickerPackActivity", "Validation failed:" + validationError);
                    }
                } else {
                    new UpdateWhatsAppDialog().o0(getSupportFragmentManager(), "sticker_pack_not_added");
                }
            } else if (resultCode == RESULT_OK) {
                PrefsStore prefs = Preferences.from(this);
                int addedCount = prefs.getInt("WhatsAppAddedCount");
                // The pre-increment both stores and tests the new value. For example, a stored 2
                // becomes 3, which passes the check below when at least two stickers were created.
                prefs.putInt("WhatsAppAddedCount", ++addedCount);
                int createdCount = prefs.getInt("StickerCreatedCount");
                if (addedCount > 2 && createdCount >= 2) {
                    Object[] args = new Object[0];
                    AppLogger.tree.debug("launchReviewFlow", args);
                    ReviewToken reviewToken = Globals.tracker;
                    // With no tracker in Globals, the review step is skipped, though the raised
                    // counter has already been saved.
                    if (reviewToken != null) {
                        // Launch the in-app review flow through the Play Core dialog activity
                        ReviewLauncher reviewLauncher = Globals.logger;
                        Task task;
                        // An unavailable token yields an already finished task, so no review
                        // screen opens but the listener below still runs.
                        if (reviewToken.isUnavailable()) {
                            task = Tasks.forResult(null);
                        } else {
                            Intent reviewIntent = new Intent(this, PlayCoreDialogWrapperActivity.class);
                            reviewIntent.putExtra("confirmation_intent", reviewToken.getConfirmationIntent());
                            reviewIntent.putExtra("window_flags", getWindow().getDecorView().getWindowSystemUiVisibility());
                            TaskCompletionSource source = new TaskCompletionSource<>();
                            // The task taken below completes only through source, which is handed
                            // to this receiver together with the launcher's handler.
                            reviewIntent.putExtra("result_receiver", new ReviewResultReceiver(reviewLauncher.handler, source));
                            startActivity(reviewIntent);
                            task = source.getTask();
                        }
                        // The listener only logs, so the review outcome changes nothing here.
                        task.addOnCompleteListener(new OnCompleteListener() {
                            @Override
                            public void onComplete(Task completedTask) {
                                AppLogger.tree.debug("review flow finished", new Object[0]);
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * @param stickerPackIdentifier identifier of the sticker pack to be added
     * @param stickerPackName name of the sticker pack to be added
     * @return the intent to add the sticker pack.
     */
    public final Intent createEnableIntent(String stickerPackIdentifier, String stickerPackName) {
        // The action and three extras make up the whole request. The authority is the same one
        // resetStickerContent queries.
        Intent intent = new Intent();
        intent.setAction("com.lanvedor.intent.action.ENABLE_STICKER_PACK");
        intent.putExtra("sticker_pack_id", stickerPackIdentifier);
        intent.putExtra("sticker_pack_authority", "com.obrara.animatext.stickers_maker.stickercontentprovider");
        intent.putExtra("sticker_pack_name", stickerPackName);
        return intent;
    }

    /**
     * Resets the sticker pack content by querying the provider's reset path.
     */
    public final void resetStickerContent() {
        Uri resetUri = new Uri.Builder().scheme("content")
                .authority("com.obrara.animatext.stickers_maker.stickercontentprovider")
                .appendPath("reset").build();
        // The query is made only for its effect on the provider. Any returned rows are ignored and
        // the cursor is closed at once, while a null result needs no cleanup.
        Cursor cursor = getContentResolver()
                .query(resetUri, null, null, null, null);
        if (cursor != null) {
            cursor.close();
        }
    }

    /**
     * Shown when the add request was cancelled without data. OK dismisses it, and the second
     * button may open the store.
     */
    public static final class UpdateWhatsAppDialog extends m_2 {
        public static final int DEFAULT_VALUE = 0;

        @Override
        public final Dialog m0() {
            AlertDialog.Builder builder = new AlertDialog.Builder(l());

            // Build dialog: message, cancelable, then the two buttons with their listeners
            builder.setMessage(R.string.add_pack_fail_prompt_update_whatsapp);
            // Because it is cancelable, the back key also closes it without running either
            // listener.
            builder.setCancelable(true);
            DismissClickListener dismissListener = new DismissClickListener(this);
            builder.setPositiveButton(android.R.string.ok, dismissListener);
            PlayStoreClickListener playStoreListener = new PlayStoreClickListener(this);
            builder.setNegativeButton(R.string.add_pack_fail_prompt_update_play_link, playStoreListener);
            return builder.create();
        }

        public final void openPlayStore(String marketUri) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(marketUri));
            // Limits the view intent to the Play Store app. With no such app, startActivity throws
            // and the toast below is shown instead.
            intent.setPackage("com.android.vending");
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException anfe) {
                Toast.makeText(l(), R.string.cannot_find_play_store, Toast.LENGTH_LONG).show();
            }
        }

    }
}
