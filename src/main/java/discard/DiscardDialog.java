/*
 * Sets up a confirmation dialog for leaving the editor: it sets the discard texts and gives the
 * cancel and confirm buttons listeners that reach the editor through the public callback field. It
 * also hides the editor's soft keyboard once the view exists.
 */
package discard;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.obrara.animatext.stickers_maker.ui.editor.EditorActivity;

public class DiscardDialog extends dialogs.ConfirmationDialog
{
	//Callback to the editor that opened this dialog.
	public EditorCallback callback;


	/**
	 * Declares no methods; both button listeners cast it to EditorActivity.DiscardCallback.
	 */
	public interface EditorCallback
	{
	}


	/**
	 * The value from a0() is cast to EditorActivity, so this dialog only works when that cast
	 * holds.
	 */
	@Override
	public final void onViewCreated(View rootView, Bundle s)
	{

		super.onViewCreated(rootView, s);
		((TextView) binding.title).setText(com.obrara.animatext.stickers_maker.R.string.discard_answer);
		((TextView) binding.message).setText(com.obrara.animatext.stickers_maker.R.string.if_you_close_editor);
		((TextView) binding.confirmButton).setText(com.obrara.animatext.stickers_maker.R.string.discard);

		((TextView) binding.cancelButton).setOnClickListener(new DiscardCancelListener(this));
		((TextView) binding.confirmButton).setOnClickListener(new DiscardConfirmListener(this));

		//Activity hosting this dialog.
		final EditorActivity activity = (EditorActivity) a0();

		//Hide the soft keyboard.
		activity.hideSoftKeyboard();
	}
}
