/*
 * Runnable bound to a CropNavHandler that, when run, shows the tools container panel through that
 * handler's activity.
 */
package app.editor.listeners;

import com.obrara.animatext.stickers_maker.R;

public final class ToolsContainerRunnable implements Runnable {
    public final CropNavHandler owner;

    public ToolsContainerRunnable(CropNavHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.activity.showPanel(R.id.tools_container);
    }
}
