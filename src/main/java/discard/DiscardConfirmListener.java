/*
 * Handles the discard dialog's confirm button: through the dialog's callback it makes the editor
 * activity discard its changes, then calls the dialog's step.
 */
package discard;

import android.view.View;

import com.obrara.animatext.stickers_maker.ui.editor.EditorActivity;

public final class DiscardConfirmListener
	implements View.OnClickListener
{
	private final DiscardDialog fragment;


	public DiscardConfirmListener(DiscardDialog fragment) { this.fragment = fragment; }


	@Override
	public final void onClick(View v)
	{
		DiscardDialog.EditorCallback cb = fragment.callback;
		// With no callback set, the click does nothing.
		if (cb == null) { return; }

		// The callback must be EditorActivity.DiscardCallback, or this cast throws.
		EditorActivity.DiscardCallback editorCallback = (EditorActivity.DiscardCallback) cb;
		EditorActivity activity = editorCallback.activity;
		int editorMode = EditorActivity.editorMode;
		//Discard modification, then dismiss this dialog.
		activity.discardChanges();
		editorCallback.dialog.l0(false, false);
	}
}
