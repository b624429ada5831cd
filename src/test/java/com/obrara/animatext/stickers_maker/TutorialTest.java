/*
 * One Robolectric test builds Tutorial, calls AppLauncher.idle() after setup and after the page
 * change, then reads the activity's public views to check the pager, indicator, background
 * animation and the start button's launch of MainActivity.
 */
package com.obrara.animatext.stickers_maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obrara.animatext.stickers_maker.ui.MainActivity;
import com.obrara.cutmyfacecroppingtool.Tutorial;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The onboarding tutorial: three pages with a dot each, and "Get Started" opening the main screen. */
@RunWith(RobolectricTestRunner.class)
public class TutorialTest {

    @Test
    public void pagesTurnAndGetStartedOpensTheMainScreen() throws Exception {
        Tutorial tutorial = Robolectric.buildActivity(Tutorial.class).setup().get();
        AppLauncher.idle();
        assertEquals(3, tutorial.viewPager.getAdapter().getCount());
        assertEquals(3, tutorial.pageIndicator.getChildCount());
        assertTrue(((AnimationDrawable) tutorial.backgroundView.getBackground()).isRunning());

        // Passing false turns the page without smooth scrolling, so the change happens at once.
        tutorial.viewPager.setCurrentItem(1, false);
        AppLauncher.idle();
        ViewGroup column = (ViewGroup) ((ViewGroup) tutorial.pagerAdapter.getPageViewAt(1)).getChildAt(0);
        assertEquals("Title2", ((TextView) column.getChildAt(0)).getText().toString());
        // The current dot (index 1) must be exactly 1, while dot 0 must be 0.4 within 0.001 to
        // allow for float rounding.
        assertEquals(1f, tutorial.pageIndicator.getChildAt(1).getAlpha(), 0f);
        assertEquals(0.4f, tutorial.pageIndicator.getChildAt(0).getAlpha(), 0.001f);

        assertEquals(View.VISIBLE, tutorial.startButton.getVisibility());
        assertEquals("Get Started", tutorial.titleView.getText().toString());
        tutorial.startButton.performClick();
        // getNextStartedActivity gives the intent that the click recorded, and its component class
        // name must be MainActivity's.
        assertEquals(MainActivity.class.getName(), shadowOf(tutorial).getNextStartedActivity().getComponent().getClassName());
    }
}
