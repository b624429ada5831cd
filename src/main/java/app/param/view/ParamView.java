/*
 * Base view for one editable overlay parameter, holding the context and the parameter it edits.
 * Subclasses override setParam, calling it first, and override refresh to reset to defaults.
 */
package app.param.view;

import android.content.Context;
import android.widget.LinearLayout;

import app.editor.overlay.OverlayParam;

public class ParamView extends LinearLayout {
    public Context context;
    public OverlayParam param;

    /**
     * The default does nothing; subclasses override it to restore their default value.
     */
    public void refresh() {
    }

    public void setParam(OverlayParam newParam) {
        this.param = newParam;
    }

    public ParamView(Context context) {
        super(context);
        this.context = context;
    }
}
