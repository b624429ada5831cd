// Stand-in: AppLovin MAX native ad assets; only the star rating is read
package com.applovin.mediation.nativeAds;

public interface MaxNativeAd {
    Double getStarRating();
}
