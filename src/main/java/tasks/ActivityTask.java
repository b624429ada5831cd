package tasks;

import com.obrara.animatext.stickers_maker.ui.MainActivity;

import info.TermsFragment;

/**
 * Drawer task posted after the item's touch animation: opens the Terms of service screen without the app
 * bar and closes the drawer. kind is the variant the drawer listener asks for.
 */
public final class ActivityTask implements Runnable {

    public final MainActivity activity;
    public final int kind;

    public ActivityTask(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        activity.showFragment(new TermsFragment(), null);
        activity.hideAppBarLayout();
        activity.drawerLayout.closeDrawer(activity.navigationView);
    }
}
