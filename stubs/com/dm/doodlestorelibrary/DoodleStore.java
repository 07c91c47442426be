// Stand-in for the publisher's store library and the billing store behind it (billing is not
// rebuilt). It answers unpaid: a buy completes nothing and nothing is owned, unless a test's own
// call to setPaid says otherwise.
package com.dm.doodlestorelibrary;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DoodleStore {
    private static boolean paid;
    private static final List<Purchase> owned = new ArrayList<>();
    private boolean ready;

    /**
     * For tests only: a paid store completes each buy and owns a purchase of each ownedSkus.
     */
    public static void setPaid(boolean isPaid, String... ownedSkus) {
        paid = isPaid;
        owned.clear();
        for (String sku : paid ? ownedSkus : new String[0]) {
            owned.add(new Purchase(sku));
        }
    }

    public void startConnection() {
        ready = true;
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * The completed purchase, or null when nothing was paid.
     */
    public Purchase buy(String sku) {
        return ready && paid ? new Purchase(sku) : null;
    }

    public List<Purchase> queryOwnedPurchases() {
        return ready ? owned : Collections.<Purchase>emptyList();
    }

    public void endConnection() {
        ready = false;
    }
}
