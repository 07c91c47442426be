// Stand-in for the publisher's ad helper library (ads are not rebuilt): a rewarded video is always
// ready to play, and each ad shown is only a log line under the tag DoodleAds.
package com.doodlemobile.helper;

import android.app.Activity;
import android.util.Log;

import java.util.Set;

public class DoodleAds {
    private static final String TAG = "DoodleAds";
    private static DoodleAdsListener listener;
    private static boolean videoReady;

    public static void onCreate(Activity activity, DoodleAdsListener adsListener, Set<String> testDeviceIds) {
        listener = adsListener;
        loadVideo();
    }

    public static void onCreate(Activity activity, DoodleAdsListener adsListener) {
        onCreate(activity, adsListener, null);
    }

    private static void loadVideo() {
        videoReady = true;
        listener.onVideoAdsReady(listener.getVideoAdsConfigs()[0].type);
    }

    public static boolean isVideoAdsReady() {
        return videoReady;
    }

    public static void showVideoAds() {
        if (!videoReady) {
            return;
        }
        videoReady = false;
        Log.i(TAG, "video shown");
        listener.onVideoAdsClosed(listener.getVideoAdsConfigs()[0].type);
        loadVideo();
    }

    public static void showBanner(boolean show) {
        Log.i(TAG, show ? "banner shown" : "banner hidden");
    }

    public static void showInterstitial() {
        Log.i(TAG, "interstitial shown");
    }

    public static void onPause() {
        Log.i(TAG, "onPause");
    }

    public static void onResume() {
        Log.i(TAG, "onResume");
    }

    public static void onDestroy() {
        Log.i(TAG, "onDestroy");
    }
}
