// Stand-in for the publisher's platform library: its more-games screen, a cross-promotion ad
// screen that is not rebuilt; here a blank activity.
package com.doodlemobile.platformmini;

import android.app.Activity;

public class MoreGamesActivity extends Activity {
}
