package androidx.emoji2.text;

import com.obrara.animatext.stickers_maker.ui.MainActivity;

import info.PrivacyPolicyFragment;

/**
 * The app's own drawer task (kept under this name), posted after the item's touch animation: opens the Privacy policy screen without the app
 * bar and closes the drawer. kind is the variant the drawer listener asks for.
 */
public final class m_2 implements Runnable {

    public final MainActivity activity;
    public final int kind;

    public m_2(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        activity.showFragment(new PrivacyPolicyFragment(), null);
        activity.hideAppBarLayout();
        activity.drawerLayout.closeDrawer(activity.navigationView);
    }
}
