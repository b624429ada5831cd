/*
 * On click, makes MainActivity's navigation items unclickable and posts an l_2 built with the
 * activity and 2 to the activity's handler, to run after delayMillis. Because disabling comes
 * first, other navigation clicks are blocked during the delay.
 */
package listeners;

import android.view.View;

import androidx.emoji2.text.l_2;

import com.obrara.animatext.stickers_maker.ui.MainActivity;

public final class DelayedEmojiInitClickListener implements View.OnClickListener {

    public final MainActivity activity;
    public final long delayMillis;
    public DelayedEmojiInitClickListener(MainActivity activity, long delayMillis) {
        this.activity = activity;
        this.delayMillis = delayMillis;
    }
    @Override
    public final void onClick(View view) {
        int initialFlag = MainActivity.initialFlag;
        activity.setNavItemsClickable(false);
        activity.handler.postDelayed(new l_2(activity, 2), delayMillis);
    }
}
