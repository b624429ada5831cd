/*
 * Plays a scale animation on a MainActivity container while it is touched: pressing down starts
 * the activity's scaleUpAnimation and lifting starts scaleDownAnimation. onTouch returns false on
 * every path, so the touch is not consumed and the view's own click handling still runs.
 */
package listeners;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.obrara.animatext.stickers_maker.ui.MainActivity;

public final class AnimationTouchListener implements View.OnTouchListener {

    public final MainActivity activity;
    public final LinearLayout container;
    public AnimationTouchListener(MainActivity activity, LinearLayout container) {
        this.activity = activity;
        this.container = container;
    }
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Animation animation;

        MainActivity mainActivity;
        mainActivity = activity;
        int initialFlag = MainActivity.initialFlag;
        // 1 is ACTION_UP, 0 is ACTION_DOWN
        if (motionEvent.getAction() == 1) {
            animation = mainActivity.scaleDownAnimation;
        } else {
            // Moves and any other actions return before an animation is started.
            if (motionEvent.getAction() != 0) {
                return false;
            }

            animation = mainActivity.scaleUpAnimation;
        }

        container.startAnimation(animation);
        return false;
    }

}
