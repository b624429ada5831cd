/*
 * A single click listener whose action depends on kind, with target cast to the type that action
 * needs. Kind 0 shares a store link from a MainActivity through a chooser. Kind 1 opens a delete
 * confirmation for the sticker an EditStickerDialog is editing. Any other kind makes a
 * StickerPackFragment's activity go back. A target of the wrong type for its kind throws
 * ClassCastException when clicked.
 */
package listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.obrara.animatext.stickers_maker.ui.MainActivity;

import app.editor.EditStickerDialog;
import deletesticker.DeleteStickerDialog;
import sticker.StickerPackFragment;
import sticker.StickerPackViewModel;
import logging.AppLogger;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;

    public final Object target;
    public ActionClickListener (Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                MainActivity activity;
                activity = (MainActivity) target;

                int initialFlag = MainActivity.initialFlag;

                Intent sendIntent = new Intent();
                sendIntent.setAction("android.intent.action.SEND");
                sendIntent.setType("text/plain");
                sendIntent.putExtra("android.intent.extra.TEXT", "https://play.google.com/store/apps/details?id=com.example.stickers");

                try {
                    // Wrapping the intent in a chooser lets the user pick the app each time. If
                    // nothing can be started, the exception is only logged.
                    activity.startActivity(Intent.createChooser(sendIntent, "Share via"));
                } catch (ActivityNotFoundException exception) {
                    Object[] args = new Object[0];

                    AppLogger.logger.warn("package not installed: ", args);
                }
                break;
            }
            case 1: {
                EditStickerDialog dialog;
                dialog = (EditStickerDialog) target;

                int defaultCode = EditStickerDialog.DEFAULT_CODE;
                // The static pendingAction already holds DELETE by the time the dialog opens.
                StickerPackViewModel.pendingAction = StickerPackViewModel.PendingAction.DELETE;
                DeleteStickerDialog dialogFragment = new DeleteStickerDialog();
                // The dialog gets the sticker id, pack id, name and author from the edit dialog's
                // view model, under the keys sid, pid, name and author.
                Bundle bundle = new Bundle();
                bundle.putInt("sid", dialog.viewModel.stickerId);
                bundle.putInt("pid", dialog.viewModel.packId);
                bundle.putString("name", dialog.viewModel.stickerName);
                bundle.putString("author", dialog.viewModel.author);
                dialogFragment.setArguments(bundle);
                dialogFragment.o0(dialog.m(), "deleteStickerDialogFragment");
                break;
            }
            default: {
                StickerPackFragment fragment;
                fragment = (StickerPackFragment) target;

                int initialIndex = StickerPackFragment.INITIAL_INDEX;
                fragment.a0().onBackPressed();
            }
        }
    }
}
