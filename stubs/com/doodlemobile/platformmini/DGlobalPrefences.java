// Stand-in for the publisher's platform library: the daily bonus, kept in the app's
// SharedPreferences. Times are in seconds; a day is the device's local calendar day.
package com.doodlemobile.platformmini;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Calendar;

public class DGlobalPrefences {
    public static long serverTime;

    private static SharedPreferences prefs() {
        return Platform.context.getSharedPreferences("DGlobalPrefences", Context.MODE_PRIVATE);
    }

    /**
     * The local day of time moved by offset days, as year * 1000 + day of year.
     */
    private static int day(long time, int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time * 1000);
        calendar.add(Calendar.DATE, offset);
        return calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * A claim on the day after the last one adds a day to the run; a first claim or one after a
     * missed day starts it at 1; a second claim on one day changes nothing.
     */
    public static void SetBonusDay(long time) {
        int lastDay = prefs().getInt("bonusDay", 0);
        if (lastDay == day(time, 0)) {
            return;
        }
        int count = lastDay == day(time, -1) ? prefs().getInt("bonusCount", 0) + 1 : 1;
        prefs().edit().putInt("bonusDay", day(time, 0)).putInt("bonusCount", count).commit();
    }

    /**
     * The run of days, while the last claim was on time's day or the day before; else 0.
     */
    public static int GetBonusDayCount(long time) {
        int lastDay = prefs().getInt("bonusDay", 0);
        if (lastDay == day(time, 0) || lastDay == day(time, -1)) {
            return prefs().getInt("bonusCount", 0);
        }
        return 0;
    }

    public static int GetBonusAlreadyGet() {
        return prefs().getInt("bonusDay", 0) == day(serverTime, 0) ? 1 : 0;
    }
}
