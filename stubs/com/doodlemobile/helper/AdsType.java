// Stand-in for the publisher's ad helper library (ads are not rebuilt): the ad networks.
package com.doodlemobile.helper;

public enum AdsType {
    Admob, UnityAds
}
