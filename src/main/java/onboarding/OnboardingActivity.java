/*
 * Builds the onboarding screen in code inside one FrameLayout: a full-screen background view, a
 * padded ViewPager, a dot indicator at the bottom start and a start button at the bottom end.
 * onCreate here only lays out the views and links the pager to the indicator. The pages, the
 * adapter and onDone come from the subclass, which sets them up after super.onCreate. The
 * indicator has no dots until setPageIndicators is called, and the start button is created hidden
 * and calls onDone when tapped.
 */
package onboarding;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

import transformer.ScalingPageListener;

/**
 * A simple onboarding screen: an animated background, a pager of page cards, one dot per page
 * and a start button. The subclass fills pages and the adapter in onCreate; the start button
 * calls onDone.
 */
public abstract class OnboardingActivity extends AppCompatActivity {

    public List<OnboardingPage> pages;
    public OnboardingPagerAdapter pagerAdapter;
    public ScalingPageListener pageChangeListener;
    public ViewPager viewPager;
    public PageIndicator pageIndicator;
    public View backgroundView;
    public View startButton;
    public TextView titleView;

    public abstract void onDone();

    /**
     * Converts dp to pixels for this context's display.
     */
    public static float dimen(int dp, Context context) {
        // Example: on a display with density 2.0, dimen(8) is 16 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        backgroundView = new View(this);
        root.addView(backgroundView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // margin is 32 dp; the pager padding uses one, two and three times it, leaving room at the
        // top and space at the bottom for the dots and the button.
        int margin = (int) dimen(32, this);
        viewPager = new ViewPager(this);
        // A ViewPager backed by a fragment adapter needs a view id to place its page fragments.
        viewPager.setId(View.generateViewId());
        // With clipToPadding off, neighbouring pages show in the side padding next to the current
        // card.
        viewPager.setClipToPadding(false);
        viewPager.setPadding(margin, margin * 2, margin, margin * 3);
        root.addView(viewPager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        pageIndicator = new PageIndicator(this);
        FrameLayout.LayoutParams indicatorParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START);
        // The start margin matches the pager's side padding, so the dots line up with the card's
        // left edge.
        indicatorParams.setMargins(margin, 0, 0, margin);
        root.addView(pageIndicator, indicatorParams);

        titleView = new TextView(this);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(18);
        titleView.setPadding(margin / 2, margin / 4, margin / 2, margin / 4);
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onDone();
            }
        });
        // startButton and titleView are the same TextView, so hiding or restyling one changes the
        // other.
        startButton = titleView;
        // It starts hidden, and this class has no code that shows it again, so it stays hidden
        // until other code makes it visible.
        startButton.setVisibility(View.GONE);
        FrameLayout.LayoutParams buttonParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END);
        buttonParams.setMargins(0, 0, margin, margin / 2);
        root.addView(startButton, buttonParams);

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // onPageSelected fires for swipes and for setCurrentItem calls that change the
                // page, so the dots follow both.
                pageIndicator.setSelected(position);
            }
        });
        setContentView(root);
    }

    /**
     * One dot per page; the dot of the shown page is opaque.
     */
    public static final class PageIndicator extends LinearLayout {

        public PageIndicator(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
        }

        /**
         * Rebuilds the dots from scratch, so calling it again after the page count changes leaves
         * no old dots behind. It ends by selecting dot 0, whatever page the pager is showing.
         */
        public void setPageIndicators(int count) {
            removeAllViews();
            int size = (int) dimen(8, getContext());
            for (int i = 0; i < count; i++) {
                View dot = new View(getContext());
                GradientDrawable circle = new GradientDrawable();
                circle.setShape(GradientDrawable.OVAL);
                circle.setColor(Color.WHITE);
                dot.setBackground(circle);
                LayoutParams params = new LayoutParams(size, size);
                // Each 8 dp dot gets 4 dp on each side, so neighbouring dots sit 8 dp apart.
                params.setMargins(size / 2, 0, size / 2, 0);
                addView(dot, params);
            }
            setSelected(0);
        }

        public void setSelected(int position) {
            for (int i = 0; i < getChildCount(); i++) {
                // A position out of range dims every dot instead of failing.
                getChildAt(i).setAlpha(i == position ? 1f : 0.4f);
            }
        }
    }
}
