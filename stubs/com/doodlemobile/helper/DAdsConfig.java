// Stand-in for the publisher's ad helper library: an interstitial's or a video's network and unit.
package com.doodlemobile.helper;

public class DAdsConfig {
    public final AdsType type;

    public DAdsConfig(AdsType type, String id) {
        this.type = type;
    }

    public DAdsConfig(AdsType type, String id, String placement) {
        this(type, id);
    }
}
