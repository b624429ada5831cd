/*
 * Builds a three-page onboarding pager that shares one color scheme and one set of text sizes. It
 * adds a scaling page listener that enlarges the current page and starts a fading animated
 * background. Finishing the flow opens MainActivity. It fills in and uses fields inherited from
 * OnboardingActivity (pages, pagerAdapter, viewPager, pageIndicator, backgroundView, startButton,
 * titleView) after calling super.onCreate.
 */
package com.obrara.cutmyfacecroppingtool;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;

import com.obrara.animatext.stickers_maker.R;
import com.obrara.animatext.stickers_maker.ui.MainActivity;

import java.util.ArrayList;

import onboarding.OnboardingActivity;
import onboarding.OnboardingPage;
import onboarding.OnboardingPagerAdapter;

import transformer.ScalingPageListener;

public class Tutorial extends OnboardingActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The first page uses the no-argument constructor, so no title or description is set for
        // it here; all three pages use dimen(10) for titles and dimen(8) for descriptions.
        OnboardingPage page1 = new OnboardingPage();

        page1.backgroundColor = R.color.black_transparent;
        page1.titleColor = R.color.white;
        page1.descriptionColor = R.color.grey_200;

        page1.titleTextSize = dimen(10, this);
        page1.descriptionTextSize = dimen(8, this);

        OnboardingPage page2 = new OnboardingPage("Title2", "Here is the second description, explaining some of the features...");

        page2.backgroundColor = R.color.black_transparent;
        page2.titleColor = R.color.white;
        page2.descriptionColor = R.color.grey_200;

        page2.titleTextSize = dimen(10, this);
        page2.descriptionTextSize = dimen(8, this);

        OnboardingPage page3 = new OnboardingPage("Last Title", "Finally the rest of the text/images");

        page3.backgroundColor = R.color.black_transparent;
        page3.titleColor = R.color.white;
        page3.descriptionColor = R.color.grey_200;

        page3.titleTextSize = dimen(10, this);
        page3.descriptionTextSize = dimen(8, this);

        pages = new ArrayList<>();
        pages.add(page1);
        pages.add(page2);
        pages.add(page3);

        // The adapter gets the page list, the fragment manager and dimen(0, this).
        pagerAdapter = new OnboardingPagerAdapter(pages, getSupportFragmentManager(), dimen(0, this));
        // The listener is given both the pager and the adapter; below, its viewSource is cast back
        // to the adapter to find the current page view.
        pageChangeListener = new ScalingPageListener(viewPager, pagerAdapter);

        // enlarge the current page when scaling gets switched on
        if (!pageChangeListener.scalingEnabled) {
            ScalingPageListener.PageViewSource viewSource = pageChangeListener.viewSource;
            View currentView = ((OnboardingPagerAdapter) viewSource).getPageViewAt(viewPager.getCurrentItem());
            if (currentView != null) {
                currentView.animate().scaleY(1.1F);
                currentView.animate().scaleX(1.1F);
            }
        }
        // The flag is set after the check, so the 1.1x enlargement is applied once, during setup.
        pageChangeListener.scalingEnabled = true;

        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(pageChangeListener);
        // The indicator count follows the page list, which holds three pages.
        pageIndicator.setPageIndicators(pages.size());

        if (backgroundView != null) {
            backgroundView.setBackgroundResource(R.drawable.translate);
        }

        // The background is cast to AnimationDrawable and gets 4000 ms enter and exit fades; with
        // no background view, nothing is animated.
        AnimationDrawable bgAnimation = backgroundView != null ? (AnimationDrawable) backgroundView.getBackground() : null;
        if (bgAnimation != null) {
            bgAnimation.setEnterFadeDuration(4000);
            bgAnimation.setExitFadeDuration(4000);
            bgAnimation.start();
        }

        startButton.setVisibility(View.VISIBLE);
        titleView.setText("Get Started");
    }

    @Override
    public final void onDone() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

}
