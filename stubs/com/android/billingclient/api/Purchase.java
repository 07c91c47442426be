// Stand-in for Google Play Billing's Purchase (billing is not rebuilt): the item that was bought.
package com.android.billingclient.api;

public class Purchase {
    private final String sku;

    public Purchase(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }
}
