/*
 * Handles the discard dialog's cancel button: it passes the click to the editor held by the
 * dialog's callback, then resumes playback if the editor's play button is selected.
 */
package discard;

import android.view.View;

import com.obrara.animatext.stickers_maker.ui.editor.EditorActivity;

public final class DiscardCancelListener
	implements View.OnClickListener
{
	private final DiscardDialog fragment;


	public DiscardCancelListener(DiscardDialog fragment) { this.fragment = fragment; }


	@Override
	public final void onClick(View v)
	{
		DiscardDialog.EditorCallback cb = fragment.callback;
		// With no callback set, the click does nothing.
		if (cb == null) { return; }

		// Any other callback type throws ClassCastException here.
		EditorActivity.DiscardCallback editorCallback = (EditorActivity.DiscardCallback) cb;
		//Dismiss this dialog, keep the editor opened.
		editorCallback.dialog.l0(false, false);
		if (editorCallback.activity.binding.playButton.isSelected()) { editorCallback.activity.resumePlayback(); }
	}
}
