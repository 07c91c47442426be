// Stand-in for the publisher's platform library: keeps the app's context, where DGlobalPrefences
// keeps its data.
package com.doodlemobile.platformmini;

import android.app.Activity;
import android.content.Context;

public class Platform {
    static Context context;

    public static void onCreate(Activity activity) {
        context = activity.getApplicationContext();
    }
}
