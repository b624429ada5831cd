/*
 * Shows a parameter as a single button labelled with the parameter's label. Pressing the button
 * hands control to ActionClickListener, which resets that parameter.
 */
package app.param.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.editor.overlay.OverlayParam;

import com.obrara.animatext.stickers_maker.R;

public final class ActionParamView extends ParamView {
    public Button actionButton;

    @Override
    public void setParam(OverlayParam param) {
        super.setParam(param);
        // super.setParam must run first, because the label is read from the stored this.param
        // rather than from the argument.
        this.actionButton.setText(this.param.label);
    }

    public ActionParamView(Context context) {
        super(context);
        // Inflates the action layout with this view as its parent and attaches it, so the button
        // sits inside this LinearLayout.
        View layout = ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(R.layout.view_param_action, this, true);
        TextView nameView = (TextView) layout.findViewById(R.id.text_name);
        this.actionButton = (Button) layout.findViewById(R.id.but_action);
        this.actionButton.setOnClickListener(new ActionClickListener(this));
    }
}
