package clicks;

import android.view.View;

import com.obrara.animatext.stickers_maker.ui.MainActivity;

/**
 * Drawer button of MainActivity: kind 1 (the close button in the drawer) closes the drawer, any
 * other kind opens it.
 */
public final class DrawerActionClickListener implements View.OnClickListener {

    public final MainActivity activity;
    public final int kind;

    public DrawerActionClickListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 1) {
            activity.drawerLayout.closeDrawer(activity.navigationView);
        } else {
            activity.drawerLayout.openDrawer(activity.navigationView);
        }
    }
}
