package effects;

import com.obrara.animatext.stickers_maker.ui.MainActivity;

import ui.ads.RemoveAdsFragment;

/**
 * Drawer task posted after the item's touch animation: opens the Remove ads screen without the app
 * bar and closes the drawer. kind is the variant the drawer listener asks for.
 */
public final class EffectTask implements Runnable {

    public final MainActivity activity;
    public final int kind;

    public EffectTask(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        activity.showFragment(new RemoveAdsFragment(), null);
        activity.hideAppBarLayout();
        activity.drawerLayout.closeDrawer(activity.navigationView);
    }
}
