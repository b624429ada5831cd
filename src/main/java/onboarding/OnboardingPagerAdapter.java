/*
 * Feeds onboarding pages to a ViewPager as CardView fragments. It also keeps a
 * position-to-fragment map so the scaling listener can get the view of the page at a position.
 * instantiateItem adds to the map and destroyItem removes from it, so the map holds only the pages
 * the pager currently has. Each fragment gets its page both as a field and as an argument Bundle.
 * After a state restore, when the field is null, the card is rebuilt from the Bundle.
 */
package onboarding;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

import transformer.ScalingPageListener;

/**
 * One card fragment per onboarding page; the cards are kept by position so the scaling listener
 * can reach their views.
 */
public final class OnboardingPagerAdapter extends FragmentStatePagerAdapter implements ScalingPageListener.PageViewSource {

    public final List<OnboardingPage> pages;
    public final float cardElevation;
    public final SparseArray<PageFragment> fragments = new SparseArray<>();

    public OnboardingPagerAdapter(List<OnboardingPage> pages, FragmentManager fragmentManager, float cardElevation) {
        // With this behavior only the current page fragment is resumed; the other pages stay
        // started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.pages = pages;
        this.cardElevation = cardElevation;
    }

    @Override
    public Fragment getItem(int position) {
        PageFragment fragment = new PageFragment();
        fragment.page = pages.get(position);
        fragment.elevation = cardElevation;
        // Arguments survive when the FragmentManager recreates the fragment, while the page and
        // elevation fields are lost then.
        fragment.setArguments(PageFragment.args(fragment.page, cardElevation));
        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // super may return a fragment restored from saved state rather than a new one from
        // getItem; either way it is recorded under this position.
        PageFragment fragment = (PageFragment) super.instantiateItem(container, position);
        // put replaces any earlier entry for the same position.
        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removed before super, so getPageViewAt stops returning this fragment as soon as the
        // pager lets it go.
        fragments.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public View getPageViewAt(int position) {
        PageFragment fragment = fragments.get(position);
        // Returns null for a position the pager has not created, or whose fragment has no view yet
        // or no longer has one.
        return fragment == null ? null : fragment.getView();
    }

    /**
     * A card with the page's title over its description.
     */
    public static final class PageFragment extends Fragment {
        public OnboardingPage page;
        public float elevation;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            CardView card = new CardView(inflater.getContext());
            // The page field is used when it is set; otherwise the saved arguments are.
            Bundle args = page != null ? args(page, elevation) : getArguments();
            if (args == null) {
                // With neither a page nor arguments, the card is left blank.
                return card;
            }
            card.setCardElevation(args.getFloat("elevation"));
            // backgroundColor must be a color resource id, because getColor resolves it as a
            // resource.
            card.setCardBackgroundColor(ContextCompat.getColor(inflater.getContext(), args.getInt("backgroundColor")));
            LinearLayout column = new LinearLayout(inflater.getContext());
            column.setOrientation(LinearLayout.VERTICAL);
            column.setGravity(Gravity.CENTER);
            column.addView(text(column, args.getString("title"), args.getInt("titleColor"), args.getFloat("titleTextSize")));
            column.addView(text(column, args.getString("description"), args.getInt("descriptionColor"), args.getFloat("descriptionTextSize")));
            card.addView(column);
            return card;
        }

        /**
         * These keys must match the ones read in onCreateView.
         */
        private static Bundle args(OnboardingPage page, float elevation) {
            Bundle args = new Bundle();
            args.putFloat("elevation", elevation);
            args.putInt("backgroundColor", page.backgroundColor);
            args.putString("title", page.title);
            args.putInt("titleColor", page.titleColor);
            args.putFloat("titleTextSize", page.titleTextSize);
            args.putString("description", page.description);
            args.putInt("descriptionColor", page.descriptionColor);
            args.putFloat("descriptionTextSize", page.descriptionTextSize);
            return args;
        }

        /**
         * colorRes is resolved as a color resource, like backgroundColor, and a null value shows
         * as empty text.
         */
        public static TextView text(ViewGroup parent, String value, int colorRes, float size) {
            TextView view = new TextView(parent.getContext());
            view.setGravity(Gravity.CENTER);
            view.setText(value == null ? "" : value);
            view.setTextColor(ContextCompat.getColor(parent.getContext(), colorRes));
            // A size of 0 or less, as in a page built with the default constructor, keeps the
            // TextView's default size.
            if (size > 0) {
                view.setTextSize(size);
            }
            return view;
        }
    }
}
