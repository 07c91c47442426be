// Stand-in for the publisher's ad helper library: banner sizes.
package com.doodlemobile.helper;

public enum BannerSize {
    BANNER
}
