/*
 * Displays the error layout and immediately opens a message dialog saying an error occurred and
 * the app will restart. The dialog gets its texts through a bundle and a RestartAppListener bound
 * to this activity.
 */
package com.obrara.animatext.stickers_maker.ui.error;

import android.os.Bundle;

import com.obrara.animatext.stickers_maker.R;

import dialog.MessageDialog;

import f.h_2;

import restart.RestartAppListener;

public class ErrorActivity extends h_2 {


    public static final int FLAG_NONE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error);

        MessageDialog errorDialog = new MessageDialog();
        String message = getString(R.string.an_error_occurred_app_will_be_restarted);
        String buttonText = getString(R.string.restart_app);

        Bundle bundle = new Bundle();
        bundle.putString("message", message);
        bundle.putString("buttonText", buttonText);
        errorDialog.f0(bundle);

        // The listener is attached after the arguments are set and before the dialog is shown.
        errorDialog.listener = new RestartAppListener(this);

        errorDialog.o0(u(), null);
    }
}
