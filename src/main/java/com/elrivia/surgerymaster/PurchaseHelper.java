package com.elrivia.surgerymaster;

import com.android.billingclient.api.Purchase;
import com.dm.doodlestorelibrary.DoodleStore;

import java.util.HashMap;
import java.util.Map;

/**
 * One CustomGoods per Var.coinSkus entry, and the store that sells them. Each purchase the store
 * completes or owns goes to its item.
 */
public class PurchaseHelper {
    private final Map<String, CustomGoods> goods = new HashMap<>();
    private final DoodleStore store = new DoodleStore();

    public PurchaseHelper(MainActivity mainActivity) {
        for (String sku : Var.coinSkus) {
            goods.put(sku, new CustomGoods(mainActivity, sku, Var.adFreeSku.equals(sku)));
        }
    }

    /**
     * Connects, then hands on what the store owns, so a bought ad-free item comes back.
     */
    public void createBilling() {
        store.startConnection();
        LogUtils.purchase("billing connected: " + store.isReady());
        handOnOwnedPurchases();
    }

    public void callBilling(String sku) {
        LogUtils.purchase("buy " + sku);
        handOn(store.buy(sku));
    }

    public void onResume() {
        if (store.isReady()) {
            handOnOwnedPurchases();
        }
    }

    public void onDestroy() {
        store.endConnection();
    }

    private void handOnOwnedPurchases() {
        for (Purchase purchase : store.queryOwnedPurchases()) {
            handOn(purchase);
        }
    }

    private void handOn(Purchase purchase) {
        if (purchase == null) {
            LogUtils.purchase("no purchase completed");
            return;
        }
        LogUtils.purchase("purchase success " + purchase.getSku());
        goods.get(purchase.getSku()).onPurchaseSuccess(purchase);
    }
}
