// Stand-in for Google's Mobile Ads SDK: one ad adapter's init state.
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {
    String getDescription();

    int getLatency();
}
