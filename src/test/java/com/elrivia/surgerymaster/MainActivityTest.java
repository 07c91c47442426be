/*
 * Drives MainActivity under Robolectric through the calls Unity's scripts make, and checks what
 * they leave behind: views, window flags, log lines under the DoodleAds and Unity tags, toasts,
 * started intents and shared preferences. Ads are observed only through DoodleAds' log lines.
 * Billing is driven through DoodleStore's static paid state, which tests switch with setPaid. Most
 * checks come after idle(), so whatever the calls queued on the main looper has run before the
 * assertions read the results.
 */
package com.elrivia.surgerymaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import com.doodlemobile.platformmini.DGlobalPrefences;
import com.doodlemobile.platformmini.MoreGamesActivity;
import com.dm.doodlestorelibrary.DoodleStore;
import com.unity3d.player.UnityPlayer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Index of Var.adFreeSku in Var.coinSkus: the five coin ids sit at 0 to 4 and the ad-free id
     * comes last, so internalBilling(5) buys the ad-free item.
     */
    private static final int AD_FREE = 5;

    /**
     * DoodleStore keeps paid and the owned list in static fields that outlive one test.
     * setPaid(false) clears both, so a purchase made in one test cannot show up in the next.
     */
    @After
    public void unpaid() {
        DoodleStore.setPaid(false);
    }

    /**
     * setup() takes the activity through create, start, resume and on until it is visible, as a
     * real launch would.
     */
    private static MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Counts lines under tag whose message equals msg exactly. ShadowLog keeps lines for the whole
     * test, so counts add up across calls and are not reset between steps.
     */
    private static int logged(String tag, String msg) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            count += item.msg.equals(msg) ? 1 : 0;
        }
        return count;
    }

    @Test
    public void launchLaysTheLoadingScreenOverUnityAndAdsFreeStaysAcrossLaunches() {
        MainActivity activity = launch();
        // Child 0 of the content frame must be the Unity view and child 1 the loading overlay, so
        // the overlay is drawn over Unity while it is visible.
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof UnityPlayer);
        assertSame(activity.findViewById(R.id.fake_loading), content.getChildAt(1));
        assertEquals(View.VISIBLE, content.getChildAt(1).getVisibility());
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertTrue(activity.doodleAdsCreated);
        assertFalse(activity.internalIsAdsFree());

        // The flag set here must survive into a second launch in the same test, so it has to be
        // read back from stored state rather than held in the first activity.
        activity.setAdsFree(true);
        assertTrue(launch().internalIsAdsFree());
    }

    @Test
    public void loadingCountsDownFromFiveSecondsAndHides() {
        MainActivity activity = launch();
        // Read after setup, so some of the five seconds may already have gone; the value must lie
        // in (0, 5000] ms.
        long left = activity.internalGetTimeLeft();
        assertTrue(left > 0 && left <= 5000);
        activity.internalHideFakeLoading();
        idle();
        assertEquals(View.GONE, activity.findViewById(R.id.fake_loading).getVisibility());
    }

    @Test
    public void bannerShowsUntilAdsAreOffWhileHideStillWorks() {
        MainActivity activity = launch();
        activity.internalShowFeatureView();
        activity.internalHideFeatureView();
        idle();
        assertEquals(1, logged("DoodleAds", "banner shown"));
        assertEquals(1, logged("DoodleAds", "banner hidden"));

        // Counts carry over from the first half: with ads off, show adds no line while hide still
        // adds one, so the counts go from 1 and 1 to 1 and 2.
        activity.setAdsFree(true);
        activity.internalShowFeatureView();
        activity.internalHideFeatureView();
        idle();
        assertEquals(1, logged("DoodleAds", "banner shown"));
        assertEquals(2, logged("DoodleAds", "banner hidden"));
    }

    @Test
    public void interstitialSkipsTheFirstRequestAndNoneWhenAdsFree() {
        MainActivity activity = launch();
        // The first request shows nothing and the second shows one. With ads off, a third request
        // leaves the count at 1.
        activity.internalShowFullScreenSmall();
        idle();
        assertEquals(0, logged("DoodleAds", "interstitial shown"));
        activity.internalShowFullScreenSmall();
        idle();
        assertEquals(1, logged("DoodleAds", "interstitial shown"));

        activity.setAdsFree(true);
        activity.internalShowFullScreenSmall();
        idle();
        assertEquals(1, logged("DoodleAds", "interstitial shown"));
    }

    @Test
    public void rewardedVideoTellsUnityWhenReadyAndWhenClosed() {
        MainActivity activity = launch();
        // DoodleAds.onCreate loads a video at once and reports it ready, which must appear once
        // under the Unity tag; the message ends with a space. playRewarded shows the video, whose
        // close callback must then appear the same way.
        assertEquals(1, logged("Unity", "Manager VideoReceiveSuccess "));
        assertTrue(activity.isAdReadyToDisplay());
        activity.playRewarded();
        assertEquals(1, logged("Unity", "Manager VideoClosed "));
    }

    @Test
    public void purchaseTellsUnityOnlyWhenPaidAndTheAdFreeItemTurnsAdsOff() {
        MainActivity activity = launch();
        // DoodleStore starts unpaid, so buy returns null: buying the ad-free item sends nothing to
        // Unity and leaves ads on.
        activity.internalCreateBilling();
        activity.internalBilling(AD_FREE);
        idle();
        assertEquals(0, logged("Unity", "Manager OnPurchaseSuccess " + Var.adFreeSku));
        assertFalse(activity.internalIsAdsFree());

        // Once paid, each buy returns a Purchase. A coin item is reported but leaves ads on, while
        // the ad-free item is reported, turns ads off, stores adsFree in preferences and hides the
        // banner once.
        DoodleStore.setPaid(true);
        activity.internalBilling(0);
        idle();
        assertEquals(1, logged("Unity", "Manager OnPurchaseSuccess " + Var.coinSkus[0]));
        assertFalse(activity.internalIsAdsFree());
        activity.internalBilling(AD_FREE);
        idle();
        assertEquals(1, logged("Unity", "Manager OnPurchaseSuccess " + Var.adFreeSku));
        assertTrue(activity.internalIsAdsFree());
        assertTrue(activity.getSharedPreferences("adsFree", Context.MODE_PRIVATE).getBoolean("adsFree", false));
        assertEquals(1, logged("DoodleAds", "banner hidden"));
    }

    @Test
    public void ownedAdFreeComesBackOnCreateBillingAndBillingPastTheEndBuysNothing() {
        // The store now owns the ad-free purchase, and createBilling hands owned purchases on, so
        // ads go off without any buy.
        DoodleStore.setPaid(true, Var.adFreeSku);
        MainActivity activity = launch();
        activity.internalCreateBilling();
        idle();
        assertTrue(activity.internalIsAdsFree());

        // Clearing the log leaves only this call's lines. coinSkus.length, which is 6, is one past
        // the last index, and no Unity line may follow.
        ShadowLog.clear();
        activity.internalBilling(Var.coinSkus.length);
        idle();
        assertTrue(ShadowLog.getLogsForTag("Unity").isEmpty());
    }

    @Test
    public void dailyBonusCountsFollowingDaysAndRestartsAfterAMissedDay() {
        MainActivity activity = launch();
        // Server time is in seconds and within one second of the clock.
        assertEquals(System.currentTimeMillis() / 1000, activity.internalGetServerTime(), 1);
        // On each pass nothing has been claimed on the current day, two claims count once, and the
        // run equals the pass number. serverTime then moves one day on, so after three passes the
        // run is 3.
        for (int day = 1; day <= 3; day++) {
            assertEquals(0, activity.internalGetBonusAlreadyGet());
            activity.internalSetBonusCount();
            activity.internalSetBonusCount();
            assertEquals(day, activity.internalGetBonusCount());
            assertEquals(1, activity.internalGetBonusAlreadyGet());
            DGlobalPrefences.serverTime += 24 * 3600;
        }
        // The second step skips a day: the last claim is now two days back, so the count reads 0
        // and the next claim restarts it at 1.
        DGlobalPrefences.serverTime += 24 * 3600;
        assertEquals(0, activity.internalGetBonusCount());
        activity.internalSetBonusCount();
        assertEquals(1, activity.internalGetBonusCount());
    }

    @Test
    public void moreGamesStartsItsActivity() {
        MainActivity activity = launch();
        activity.internalMoreGames();
        idle();
        // The class is read from the next intent the activity started.
        assertEquals(MoreGamesActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void ratingOpensTheMarketOrToastsWhenItCannot() {
        MainActivity activity = launch();
        activity.internalRating();
        idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.elrivia.surgerymaster", intent.getDataString());

        // checkActivities(true) makes startActivity throw when nothing resolves the intent, so the
        // second rating call has to fall back to the toast.
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.internalRating();
        idle();
        assertEquals("Market Not Work", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsTheImageOrElseTheScoreAsText() throws Exception {
        MainActivity activity = launch();
        // A real temp file gives an existing image path; the empty path below takes the text
        // branch instead.
        File image = File.createTempFile("score", ".png");
        activity.shareImage(image.getPath(), "Best", 42);
        idle();
        // The started intent is a chooser, and the share intent itself travels in its
        // EXTRA_INTENT.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", share.getType());
        assertEquals(Uri.fromFile(image), share.getParcelableExtra(Intent.EXTRA_STREAM));

        activity.shareImage("", "Best", 42);
        idle();
        share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        // The text must start with the title and then the app name in double quotes, and must
        // contain the score.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Best\"" + activity.getString(R.string.app_name) + "\""));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("score is 42"));
    }

    @Test
    public void toastsShowTheirTextAndLengthAndNullShowsNone() {
        MainActivity activity = launch();
        activity.showToastLong("long");
        idle();
        assertEquals("long", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
        activity.showToastShort("short");
        idle();
        assertEquals("short", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
        // Null text shows nothing: the count stays at the two earlier toasts.
        activity.showToastLong(null);
        activity.showToastShort(null);
        idle();
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void deviceQueriesFollowTheDevice() {
        MainActivity activity = launch();
        assertEquals(Build.MODEL, activity.getModel());
        assertTrue(activity.CheckNetworkAccess());
        // With no active network the check must report false.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertFalse(activity.CheckNetworkAccess());
        String multitouch = "android.hardware.touchscreen.multitouch";
        // The multitouch feature is switched on and then off, and the answer must follow it.
        shadowOf(activity.getPackageManager()).setSystemFeature(multitouch, true);
        assertTrue(activity.IsMultiTouchAvailable());
        shadowOf(activity.getPackageManager()).setSystemFeature(multitouch, false);
        assertFalse(activity.IsMultiTouchAvailable());
    }

    @Test
    public void cameraViewportFollowsTheNotchAsItsCommentSays() {
        MainActivity activity = launch();
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES,
                activity.getWindow().getAttributes().layoutInDisplayCutoutMode);
        assertTrue(activity.notchScreenHelper.screenHeight > 0);
        assertEquals(1f, activity.internalGetCameraViewportSH(), 0f);

        // The helper's fields are package-private, so the test sets the screen and notch heights
        // directly and reads the ratio back for each notch height.
        activity.notchScreenHelper.screenHeight = 2000;
        activity.notchScreenHelper.topSafeHeight = 80;
        assertEquals(0.966f, activity.internalGetCameraViewportSH(), 1e-4f);
        activity.notchScreenHelper.topSafeHeight = 10;
        assertEquals(0.995f, activity.internalGetCameraViewportSH(), 1e-4f);
        activity.notchScreenHelper.topSafeHeight = 200;
        assertEquals(0.92f, activity.internalGetCameraViewportSH(), 1e-4f);
    }
}
