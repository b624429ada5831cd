package transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Enlarges the page in focus while the pager scrolls: the leaving page shrinks back to normal
 * size as the arriving one grows to 1.1, when scaling is enabled.
 */
public final class ScalingPageListener implements ViewPager.OnPageChangeListener {

    public static final float MAX_SCALE = 0.1f;

    /**
     * Gives the view shown for a page position, or null when that page has no view yet.
     */
    public interface PageViewSource {
        View getPageViewAt(int position);

        int getCount();
    }

    public final ViewPager viewPager;
    public final PageViewSource viewSource;
    public boolean scalingEnabled;

    public ScalingPageListener(ViewPager viewPager, PageViewSource viewSource) {
        this.viewPager = viewPager;
        this.viewSource = viewSource;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (!scalingEnabled) {
            return;
        }
        scale(viewSource.getPageViewAt(position), 1f + MAX_SCALE * (1f - positionOffset));
        if (position + 1 < viewSource.getCount()) {
            scale(viewSource.getPageViewAt(position + 1), 1f + MAX_SCALE * positionOffset);
        }
    }

    public static void scale(View view, float scale) {
        if (view != null) {
            view.setScaleX(scale);
            view.setScaleY(scale);
        }
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
