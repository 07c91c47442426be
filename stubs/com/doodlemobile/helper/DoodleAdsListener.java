// Stand-in for the publisher's ad helper library: what the game gives and hears from DoodleAds.
package com.doodlemobile.helper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public interface DoodleAdsListener {
    Context getContext();

    Activity getActivity();

    void onLoadMaxAmazonBanner(DoodleAdsMaxAmazonListener listener);

    BannerConfig[] getAdmobBannerConfigs();

    DAdsConfig[] getInterstitialConfigs();

    DAdsConfig[] getVideoAdsConfigs();

    void onVideoAdsReady(AdsType adsType);

    void onVideoAdsEcpm(AdsType adsType, float v, String s, String s1, String s2, String s3);

    void onVideoAdLoadError(AdsType adsType, int i);

    void onVideoShowStart(AdsType adsType);

    void onVideoAdsShowed(AdsType adsType);

    void onVideoAdsClosed(AdsType adsType);

    void onVideoAdsShowedFailed(AdsType adsType);

    void onVideoAdsSkipped(AdsType adsType);

    void onFacebookInterstitialDismissed();

    void onFacebookInterstitialDisplayed();

    void onAdaptiveBannerHeight(int i);

    void onFacebookLoggingImpression(AdsType adsType, float v, String s, String s1, String s2, String s3);

    void onFacebookVideoClosed();

    void onFacebookVideoCompleted();

    void onFacebookVideoLoggingImpression(AdsType adsType, float v, String s, String s1, String s2, String s3);

    void onInterstitialAdShowed(AdsType adsType);

    void onInterstitialAdEcpm(AdsType adsType, float v, String s, String s1, String s2, String s3);

    void onInterstitialAdLoadError(AdsType adsType, int i);

    void onInterstitialAdLoaded();

    String getApsAppKey();

    void onShowAmazonInterstitial(float v, float v1);

    void onShowAmazonVideo(float v, float v1);

    void onInterstitialAdClosed();

    Class getCustomEventAdapterClass(AdFormatType adFormatType);

    Bundle getCustomEventExtrasBundle(AdFormatType adFormatType);
}
