// Stand-in for the publisher's ad helper library: a banner's network and unit; the stand-in reads none of it.
package com.doodlemobile.helper;

public class BannerConfig {
    public BannerConfig(AdsType type, String id, boolean adaptive, BannerSize size) {
    }
}
