// Stand-in for the publisher's ad helper library: the ad formats, named only in listener calls.
package com.doodlemobile.helper;

public enum AdFormatType {
}
