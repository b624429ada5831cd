// Stand-in: AppLovin MAX native ad view; an empty FrameLayout (no ad is ever rendered into it)
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

public class MaxNativeAdView extends FrameLayout {
    private final MaxNativeAdViewBinder binder;

    public MaxNativeAdView(MaxNativeAdViewBinder binder, Context context) {
        super(context);
        this.binder = binder;
    }

    public TextView getBodyTextView() {
        return findViewById(binder.bodyTextViewId);
    }
}
