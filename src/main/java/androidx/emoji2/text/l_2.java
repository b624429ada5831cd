package androidx.emoji2.text;

import com.obrara.animatext.stickers_maker.ui.MainActivity;

/**
 * The app's own drawer task (kept under this name): posted after the "default stickers" item's
 * touch animation, it opens the language pack screen and closes the drawer. kind is the variant
 * the drawer listener asks for.
 */
public final class l_2 implements Runnable {

    public final MainActivity activity;
    public final int kind;

    public l_2(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        activity.openLanguagePack();
        activity.drawerLayout.closeDrawer(activity.navigationView);
    }
}
