package com.elrivia.surgerymaster;

import android.app.Activity;

import java.util.HashSet;
import java.util.Set;

/**
 * The game's store ids. internalBilling(which) buys coinSkus[which].
 */
public class Var {
    /**
     * The item that turns ads off when bought.
     */
    public static final String adFreeSku = "surgerymaster_remove_ads";

    public static final String[] coinSkus = {
            "surgerymaster_coins_1",
            "surgerymaster_coins_2",
            "surgerymaster_coins_3",
            "surgerymaster_coins_4",
            "surgerymaster_coins_5",
            adFreeSku,
    };

    /**
     * Logs each id that is not set or is repeated. It stops nothing.
     */
    public static void CheckIds(Activity activity) {
        Set<String> seen = new HashSet<>();
        for (int i = 0; i < coinSkus.length; i++) {
            if (coinSkus[i] == null || coinSkus[i].isEmpty()) {
                LogUtils.purchase("coinSkus[" + i + "] is not set");
            } else if (!seen.add(coinSkus[i])) {
                LogUtils.purchase("coinSkus[" + i + "] repeats " + coinSkus[i]);
            }
        }
    }
}
