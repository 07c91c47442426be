// Stand-in for the publisher's ad helper library: the Amazon banner's listener, handed to the game.
package com.doodlemobile.helper;

public interface DoodleAdsMaxAmazonListener {
}
