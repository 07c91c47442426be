/*
 * Represents a store product; on purchase success it switches ad-free products through
 * MainActivity, then tells the Unity object Manager the SKU.
 */
package com.elrivia.surgerymaster;

import com.android.billingclient.api.Purchase;
import com.dm.doodlestorelibrary.Goods;
import com.unity3d.player.UnityPlayer;

public class CustomGoods extends Goods {
    private boolean adFree;
    private MainActivity mainActivity;

    public CustomGoods(MainActivity mainActivity, String sku, boolean isAdfree) {
        super(sku);
        this.mainActivity = mainActivity;
        this.adFree = isAdfree;
    }

    @Override
    public final void onPurchaseSuccess(Purchase purchase) {
        // Only ad-free products touch ad state; setAdsFree persists the flag and the hide call
        // drops the banner.
        if (adFree) {
            if (mainActivity != null) {
                mainActivity.setAdsFree(true);
                mainActivity.internalHideFeatureView();
            }
        }

        UnityPlayer.UnitySendMessage("Manager", "OnPurchaseSuccess", sku);
    }
}
