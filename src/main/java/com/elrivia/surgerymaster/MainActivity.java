/*
 * Hosts the Unity player and carries out what the game requests: ads through DoodleAds, billing
 * through PurchaseHelper, toasts, sharing, store pages and bonus-day counters. Calls that touch
 * views, ads or billing are posted as message codes to MyHandler, which runs them on the main
 * thread; billing codes start at 100001 and encode a product index. onCreate must run first, since
 * it loads the persisted ad-free flag, finds the loading view and builds PurchaseHelper and
 * NotchScreenHelper, which later calls use without null checks. Ad events return to Unity as
 * messages to the Manager object.
 */
package com.elrivia.surgerymaster;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.doodlemobile.helper.AdFormatType;
import com.doodlemobile.helper.AdsType;
import com.doodlemobile.helper.BannerConfig;
import com.doodlemobile.helper.BannerSize;
import com.doodlemobile.helper.DAdsConfig;
import com.doodlemobile.helper.DoodleAds;
import com.doodlemobile.helper.DoodleAdsListener;
import com.doodlemobile.helper.DoodleAdsMaxAmazonListener;
import com.doodlemobile.platformmini.DGlobalPrefences;
import com.doodlemobile.platformmini.MoreGamesActivity;
import com.doodlemobile.platformmini.Platform;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.unity3d.player.UnityPlayer;

import java.io.File;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;


/**
 * Implements DoodleAdsListener, so the ad library pulls its ad unit configuration and context from
 * this activity and reports video and interstitial events back to it.
 */
public class MainActivity extends UnityPlayerActivity implements DoodleAdsListener {
    public static String ActivityName = "com.elrivia.surgerymaster.MainActivity";
    /**
     * Created in initNotchScreenHelper during onCreate; internalGetCameraViewportSH reads its
     * topSafeHeight and screenHeight, so that method must not run before onCreate.
     */
    NotchScreenHelper notchScreenHelper;

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeping the screen on is best effort; a failure is only printed so startup continues.
        try {
            //wakelock 锁屏
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Var.CheckIds(this);

        // The ad-free flag is loaded before initAds and before Unity can call any internal* gate;
        // the default false means ads are allowed when nothing has been stored.
        prefs = getSharedPreferences("adsFree", Context.MODE_PRIVATE);
        adsFree = prefs.getBoolean("adsFree", false);

        Platform.onCreate(this);
        // Seeds serverTime with device time in whole seconds, so bonus-day queries have a value
        // before internalGetServerTime is first called.
        DGlobalPrefences.serverTime = System.currentTimeMillis() / 1000;

        // The inflated layout is overlaid at full size on top of the Unity view; it contains the
        // fake_loading view that internalHideFakeLoading later hides.
        View content = getLayoutInflater().inflate(R.layout.main, null);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        addContentView(content, layoutParams);
        fakeLoading = findViewById(R.id.fake_loading);
        // Sets a five-second deadline; internalGetTimeLeft returns the remaining milliseconds,
        // e.g. 3000 two seconds after this line and negative once it has passed.
        endLoadingTime = System.currentTimeMillis() + 5000;

        initAds();


        // Must exist before onResume, onDestroy or a billing message reaches it, since those call
        // purchaseHelper without a null check.
        purchaseHelper = new PurchaseHelper(this);

        initNotchScreenHelper();
        hideSystemUI();
    }

    /**
     * Becomes true after DoodleAds.onCreate has run on either path in initAds.
     */
    boolean doodleAdsCreated = false;

    /**
     * Starts MobileAds and creates DoodleAds from its completion callback, so the ad library only
     * starts after the mobile ads SDK reports its adapters ready.
     */
    void initAds() {
        try {
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                    Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                    // Logs each mediation adapter's name, description and latency for diagnostics.
                    for (String adapterClass : statusMap.keySet()) {
                        AdapterStatus status = statusMap.get(adapterClass);
                        Log.d("DoodleAds", String.format("admob Adapter name: %s, Description: %s, Latency: %d", adapterClass, status.getDescription(), status.getLatency()));
                    }
                    Set<String> testDeviceIds = new HashSet<>();
                    testDeviceIds.add("com.google.android.gms.ads.MobileAds");
                    DoodleAds.onCreate(MainActivity.this, MainActivity.this, testDeviceIds);
                    doodleAdsCreated = true;
                }
            });
        } catch (Error e) {
            // Only Error is caught, such as a linkage failure of the ads SDK; DoodleAds is then
            // created at once without the test-device set.
            e.printStackTrace();
            DoodleAds.onCreate(MainActivity.this, MainActivity.this);
            doodleAdsCreated = true;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pause and resume are forwarded so DoodleAds follows the activity's foreground state.
        DoodleAds.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        DoodleAds.onResume();
        purchaseHelper.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Billing is released before the ad library, both after the superclass has torn down.
        purchaseHelper.onDestroy();
        DoodleAds.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * DoodleAdsListener hooks: the ad library receives this activity as both its context and its
     * activity.
     */
    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onLoadMaxAmazonBanner(DoodleAdsMaxAmazonListener listener) {
    }

    /**
     * Sets only LAYOUT_FULLSCREEN, letting content draw behind the status bar without hiding any
     * bar; hideSystemUI does the full immersive setup.
     */
    protected void hideBottomUIMenu() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    public void SetNotification(int hour, String days, String title, String info, String option) {
    }

    public void flurryLogEvent(String event) {
    }

    public void flurryLogEventMap(String event, String param, String option) {
    }

    /**
     * Posting to myHandler makes purchaseHelper.createBilling run on the main thread, whichever
     * thread calls this.
     */
    public void internalCreateBilling() {
        myHandler.sendEmptyMessage(HANDLER_BILLING_CREATE);
    }

    /**
     * Turns a zero-based product index into code which + 100001, e.g. index 2 becomes 100003,
     * which MyHandler maps back to Var.coinSkus[2]; only indices 0 to 13 hit a case, others fall
     * to default and are ignored.
     */
    public void internalBilling(int which) {
        myHandler.sendEmptyMessage(which + 100001);
    }

    /**
     * Banner requests are dropped while ad-free; hiding is not gated, so an ad-free purchase can
     * still remove a banner already on screen.
     */
    public void internalShowFeatureView() {
        Log.i("tag", " adsFree=" + adsFree);
        if (adsFree) {
            return;
        }
        myHandler.sendEmptyMessage(HANDLER_FEATURE_VIEW_SHOW);
    }

    public void internalHideFeatureView() {
        myHandler.sendEmptyMessage(HANDLER_FEATURE_VIEW_HIDE);
    }

    /**
     * Same ad-free gate as the banner; the message lands in _internalShowFullScreenSmallExit.
     */
    public void internalShowFullScreenExitSmall() {
        Log.i("tag", " adsFree=" + adsFree);
        if (adsFree) {
            return;
        }
        myHandler.sendEmptyMessage(HANDLER_FULL_SCREEN_SMALLEXIT_SHOW);
    }

    /**
     * Same ad-free gate; the interstitial request goes through _internalShowFullScreenSmall, which
     * skips the first call.
     */
    public void internalShowFullScreenSmall() {
        Log.i("tag", " adsFree=" + adsFree);
        if (adsFree) {
            return;
        }
        myHandler.sendEmptyMessage(HANDLER_FULL_SCREEN_SMALL_SHOW);
    }

    public void internalHideFullScreenSmall() {
        myHandler.sendEmptyMessage(HANDLER_FULL_SCREEN_SMALL_HIDE);
    }

    /**
     * Always reports false, so Unity never sees the interstitial as ready or as showing.
     */
    public boolean internalIsFulScreenSmallReady() {
        return false;
    }

    public boolean internalIsFullScreenSmallShowing() {
        return false;
    }

    //是否展示广告
    public boolean internalIsAdsFree() {
        return adsFree;
    }

    public long internalGetTimeLeft() {
        return endLoadingTime - System.currentTimeMillis();
    }

    /**
     * Posting keeps setVisibility on the main thread, the only thread allowed to change views.
     */
    public void internalHideFakeLoading() {
        Log.i("tag", "internalHideFakeLoading");
        myHandler.sendEmptyMessage(HANDLER_FAKE_LOADING_HIDE);
    }

    /*
     * 获取服务器时间（使用本机时间）
     */
    private void SendGetServerTimeRequest() {
        DGlobalPrefences.serverTime = System.currentTimeMillis() / 1000;
    }

    /**
     * Logs the value stored so far, then refreshes serverTime from the device clock and returns it
     * in whole seconds, e.g. 12,345,678 ms gives 12,345.
     */
    public long internalGetServerTime() {
        Log.i("tag", " get server time:" + DGlobalPrefences.serverTime);
        SendGetServerTimeRequest();
        return DGlobalPrefences.serverTime;
    }

    //游戏中心
    public void internalMoreGames() {
        myHandler.sendEmptyMessage(HANDLER_MOREGAMES);
    }
    //评分

    public void internalRating() {
        Log.i("tag", " rating game");
        myHandler.sendEmptyMessage(HANDLER_RATING);
    }
    //获得bonus积分

    public int internalGetBonusCount() {
        // Uses whatever serverTime holds, set in onCreate or by the last internalGetServerTime
        // call; DGlobalPrefences computes the count from it.
        return DGlobalPrefences.GetBonusDayCount(DGlobalPrefences.serverTime);
    }
    //bonus之前是否领取

    public int internalGetBonusAlreadyGet() {
        return DGlobalPrefences.GetBonusAlreadyGet();
    }
    //领取bonus按钮

    public void internalSetBonusCount() {
        // Stamps the stored serverTime as the claim day, so the time is only as fresh as the last
        // refresh.
        DGlobalPrefences.SetBonusDay(DGlobalPrefences.serverTime);
    }

    public String getModel() {
        return Build.MODEL;
    }

    /**
     * Builds the share intent on the UI thread: an existing regular file at path is attached as a
     * PNG stream; a null, empty, missing or directory path sends a plain-text message with title,
     * app name, score and store link instead.
     */
    public void shareImage(final String path, final String title, final int score) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);

                File myFile = null;
                // myFile is assigned inside the condition, so exists and isFile test the same
                // File; short-circuiting keeps new File from seeing a null or empty path.
                if (null != path && !path.equals("") && (myFile = new File(path)).exists()
                        && myFile.isFile()) {
                    shareIntent.setType("image/png");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(myFile));
                } else {
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, title + "\"" + getString(R.string.app_name) + "\" This game is so AWESOME！My best score is " + score + ",come and beat me now！Download from Google Play! https://play.google.com/store/apps/details?id=" + getPackageName() + "&referrer=utm_source%3Dshare");
                }
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The chooser asks the user to pick a target app each time instead of using a
                // default.
                startActivity(Intent.createChooser(shareIntent, "Share image using"));
            }
        });
    }

    /**
     * The text rides in msg.obj; the handler shows it on the main thread and skips null text.
     */
    public void showToastLong(String sTextShow) {
        try {
            myHandler.sendMessage(myHandler.obtainMessage(HANDLER_SHOW_TOAST_LONG,
                    sTextShow));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showToastShort(String sTextShow) {
        try {
            myHandler.sendMessage(myHandler.obtainMessage(HANDLER_SHOW_TOAST_SHORT,
                    sTextShow));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports whether the active network is connected; a missing ConnectivityManager, no active
     * network or any exception all give false.
     */
    public boolean CheckNetworkAccess() {
        boolean bFlagNet = false;
        try {
            ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivity == null) {
                bFlagNet = false;
            } else {
                NetworkInfo networkinfo = connectivity.getActiveNetworkInfo();
                if (null != networkinfo) {
                    bFlagNet = networkinfo.isConnected();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            bFlagNet = false;
        }
        return bFlagNet;
    }

    /**
     * Returns early when unchanged, so the preference is written only on a real change; commit
     * writes synchronously, and a storage failure is only printed, leaving the in-memory flag
     * switched anyway.
     */
    public void setAdsFree(boolean adsFree) {
        if (this.adsFree == adsFree) {
            return;
        }
        this.adsFree = adsFree;
        try {
            prefs.edit().putBoolean("adsFree", adsFree).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean IsMultiTouchAvailable() {
        PackageManager packagemanager = getPackageManager();
        return packagemanager.hasSystemFeature(
                "android.hardware.touchscreen.multitouch");
    }

    // 初始化变量
    private final int HANDLER_RATING = 0;
    /**
     * Message codes 0 to 10 for MyHandler; they stay below 100001, so they never collide with
     * billing codes.
     */
    private final int HANDLER_FEATURE_VIEW_SHOW = 1;
    private final int HANDLER_FEATURE_VIEW_HIDE = 2;
    private final int HANDLER_FAKE_LOADING_HIDE = 3;
    private final int HANDLER_MOREGAMES = 4;
    private final int HANDLER_FULL_SCREEN_SMALL_SHOW = 5;
    private final int HANDLER_FULL_SCREEN_SMALLEXIT_SHOW = 6;
    private final int HANDLER_FULL_SCREEN_SMALL_HIDE = 7;
    private final int HANDLER_BILLING_CREATE = 8;
    private final int HANDLER_SHOW_TOAST_LONG = 9;
    private final int HANDLER_SHOW_TOAST_SHORT = 10;
    /**
     * Built during field initialization on the thread that constructs the activity, so the
     * no-argument Handler binds to the main thread's Looper.
     */
    private MyHandler myHandler = new MyHandler();
    /**
     * Assigned in onCreate from the inflated layout; the fake-loading case of MyHandler hides it.
     */
    private RelativeLayout fakeLoading;
    private long endLoadingTime;
    private PurchaseHelper purchaseHelper;

    /**
     * Configuration pulled by the ad library: one AdMob banner here, one AdMob interstitial and
     * one Unity Ads rewarded video below.
     */
    @Override
    public BannerConfig[] getAdmobBannerConfigs() {
        return new BannerConfig[]{
                new BannerConfig(AdsType.Admob, "YOUR_ADMOB_BANNER_UNIT_ID", true, BannerSize.BANNER),
        };
    }

    @Override
    public DAdsConfig[] getInterstitialConfigs() {
        return new DAdsConfig[]{new DAdsConfig(AdsType.Admob, "YOUR_ADMOB_INTERSTITIAL_UNIT_ID")};
    }

    @Override
    public DAdsConfig[] getVideoAdsConfigs() {
        return new DAdsConfig[]{
                new DAdsConfig(AdsType.UnityAds, "YOUR_UNITY_ADS_GAME_ID", "rewardedVideo")
        };
    }

    /**
     * Tells the Unity object Manager that a rewarded video is loaded, with an empty payload;
     * playRewarded can then show it.
     */
    @Override
    public void onVideoAdsReady(AdsType adsType) {
        Log.d("DoodleAds", " onVideoAdsReady:" + adsType);
        UnityPlayer.UnitySendMessage("Manager", "VideoReceiveSuccess", "");
    }

    @Override
    public void onVideoAdsEcpm(AdsType adsType, float v, String s, String s1, String s2, String s3) {

    }

    public boolean isAdReadyToDisplay() {
        return DoodleAds.isVideoAdsReady();
    }

    /**
     * Shows the video only when the library reports one ready; otherwise the call does nothing.
     */
    public void playRewarded() {
        if (DoodleAds.isVideoAdsReady())
            DoodleAds.showVideoAds();

    }

    @Override
    public void onVideoAdLoadError(AdsType adsType, int i) {

    }

    @Override
    public void onVideoShowStart(AdsType adsType) {

    }

    @Override
    public void onVideoAdsShowed(AdsType adsType) {

    }

    /**
     * Besides readiness, closing is the only video event sent to Unity; a skip only logs.
     */
    @Override
    public void onVideoAdsClosed(AdsType adsType) {
        Log.d("DoodleAds", " onVideoAdsClosed:" + adsType);
        UnityPlayer.UnitySendMessage("Manager", "VideoClosed", "");
    }

    @Override
    public void onVideoAdsShowedFailed(AdsType adsType) {

    }

    @Override
    public void onVideoAdsSkipped(AdsType adsType) {
        Log.d("DoodleAds", " onVideoAdsSkiped:" + adsType);
    }

    @Override
    public void onFacebookInterstitialDismissed() {

    }

    @Override
    public void onFacebookInterstitialDisplayed() {

    }

    @Override
    public void onAdaptiveBannerHeight(int i) {

    }

    @Override
    public void onFacebookLoggingImpression(AdsType adsType, float v, String s, String s1, String s2, String s3) {

    }

    @Override
    public void onFacebookVideoClosed() {

    }

    @Override
    public void onFacebookVideoCompleted() {

    }

    @Override
    public void onFacebookVideoLoggingImpression(AdsType adsType, float v, String s, String s1, String s2, String s3) {

    }

    @Override
    public void onInterstitialAdShowed(AdsType adsType) {

    }

    @Override
    public void onInterstitialAdEcpm(AdsType adsType, float v, String s, String s1, String s2, String s3) {

    }

    @Override
    public void onInterstitialAdLoadError(AdsType adsType, int i) {

    }

    @Override
    public void onInterstitialAdLoaded() {

    }

    @Override
    public String getApsAppKey() {
        return "";

    }

    @Override
    public void onShowAmazonInterstitial(float v, float v1) {

    }

    @Override
    public void onShowAmazonVideo(float v, float v1) {

    }

    @Override
    public void onInterstitialAdClosed() {

    }

    @Override
    public Class getCustomEventAdapterClass(AdFormatType adFormatType) {
        return null;
    }

    @Override
    public Bundle getCustomEventExtrasBundle(AdFormatType adFormatType) {
        return null;
    }

    /**
     * Runs Unity-triggered UI, ad and billing actions on the main thread; one try around the
     * switch turns a failure in any case into a printed trace instead of an exception leaving the
     * Looper.
     */
    @SuppressWarnings("unchecked")
    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            try {
                switch (msg.what) {
                    // Opens the store listing through a market: URI; when no app handles it,
                    // startActivity throws and a long toast is shown.
                    case HANDLER_RATING:
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("market://details?id=" + getPackageName()));
                        try {
                            startActivity(intent);
                        } catch (Exception e) {
                            Toast.makeText(MainActivity.this, "Market Not Work",
                                    Toast.LENGTH_LONG).show();
                        }

                        break;
                    case HANDLER_FEATURE_VIEW_SHOW:

                        _internalShowFeatureView();

                        break;
                    case HANDLER_FEATURE_VIEW_HIDE:

                        _internalHideFeatureView();
                        break;
                    case HANDLER_FAKE_LOADING_HIDE:
                        fakeLoading.setVisibility(View.GONE);
                        break;

                    case HANDLER_MOREGAMES:
                        _internalMoreGames();
                        break;
                    case HANDLER_FULL_SCREEN_SMALL_HIDE:

                        _internalHideFullScreenSmall();

                        break;
                    case HANDLER_FULL_SCREEN_SMALLEXIT_SHOW:
                        _internalShowFullScreenSmallExit();

                        break;
                    case HANDLER_FULL_SCREEN_SMALL_SHOW:

                        _internalShowFullScreenSmall();

                        break;
                    case HANDLER_BILLING_CREATE:
                        LogUtils.out("handler billing create");
                        // Billing setup is created here, on the main thread, when Unity calls
                        // internalCreateBilling.
                        purchaseHelper.createBilling();
                        break;
                    case HANDLER_SHOW_TOAST_LONG:
                        String longText = (String) msg.obj;
                        if (longText != null) {
                            Toast.makeText(MainActivity.this, longText, Toast.LENGTH_LONG).show();
                        }
                        break;
                    case HANDLER_SHOW_TOAST_SHORT:
                        String shortText = (String) msg.obj;
                        if (shortText != null) {
                            Toast.makeText(MainActivity.this, shortText, Toast.LENGTH_SHORT).show();
                        }
                        break;
                    // 内购商品：100001 + 商品序号
                    case 100001:
                    case 100002:
                    case 100003:
                    case 100004:
                    case 100005:
                    case 100006:
                    case 100007:
                    case 100008:
                    case 100009:
                    case 100010:
                    case 100011:
                    case 100012:
                    case 100013:
                    case 100014:
                        // Subtracting the base recovers the index, e.g. 100005 gives
                        // Var.coinSkus[4]; if the array is shorter than that index, the exception
                        // is printed by the outer catch.
                        purchaseHelper.callBilling(Var.coinSkus[msg.what
                                - 100001]);
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Mirror of the adsFree preference: loaded in onCreate, afterwards changed only through
     * setAdsFree, and read by the internalShow* gates.
     */
    private boolean adsFree;
    private SharedPreferences prefs;

    /**
     * Banner visibility only changes here and in the hide twin, both reached through the handler
     * and so on the main thread; exceptions are printed.
     */
    private void _internalShowFeatureView() {
        try {
            DoodleAds.showBanner(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void _internalHideFeatureView() {
        try {
            DoodleAds.showBanner(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lives as long as this activity instance, so the first-call skip applies again after the
     * activity is recreated.
     */
    private boolean isFirstShowFullScreenSmall = true;

    //在此显示大图（首次请求跳过）
    private void _internalShowFullScreenSmall() {
        // The first request only clears the flag; with calls one, two and three, interstitials
        // show on two and three.
        try {
            if (isFirstShowFullScreenSmall) {
                isFirstShowFullScreenSmall = false;
            } else {
                DoodleAds.showInterstitial();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void _internalHideFullScreenSmall() {
    }

    private void _internalShowFullScreenSmallExit() {
    }

    public void internalCancelNotification() {

    }

    public void internalSetNotification(boolean isSound, String title, String[] strs) {

    }

    /**
     * Catches OutOfMemoryError as well as Exception, so failing to open MoreGamesActivity only
     * prints a trace.
     */
    private void _internalMoreGames() {
        try {

            Log.i("tag", "startMoreGamesActivity");
            startActivity(new Intent(MainActivity.this, MoreGamesActivity.class));
        } catch (Exception e) {

            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the screen-height fraction left for the camera viewport below the top inset: the
     * ratio x of inset to screen height, clamped to 0.01–0.05, sets a relief diff from 0 to 0.2
     * that reduces how much of x is removed.
     */
    float internalGetCameraViewportSH() {
        Log.e("notch", "notchScreenHelper.topSafeHeight=" + notchScreenHelper.topSafeHeight);
        // A zero inset gives the full height at once and also avoids dividing.
        if (notchScreenHelper.topSafeHeight == 0) return 1;
        // Casting before dividing forces floating-point division.
        float x = (float) notchScreenHelper.topSafeHeight / notchScreenHelper.screenHeight;
        float min = Math.min(0.05f, Math.max(0.01f, x));
        float diff = (min * 5 - 0.05f);
        // Example: inset 80 on height 2000 gives x 0.04, diff 0.2 − 0.05 = 0.15, sh = 1 − 0.85 ×
        // 0.04 = 0.966; inset 10 gives x 0.005, clamped 0.01, diff 0, sh 0.995.
        float sh = 1.0f - (1.0f - diff) * x;
        Log.i("TAG SH", "sh= " + sh + " topSafeHeight=" + notchScreenHelper.topSafeHeight + " screenHeight=" + notchScreenHelper.screenHeight + " x=" + x + " adjust=" + diff);
        if (sh > 1) sh = 1;
        return sh;
    }

    void initNotchScreenHelper() {
        notchScreenHelper = new NotchScreenHelper(this);

        // enableNotch is called before init, and the width logged afterwards shows what init
        // measured.
        notchScreenHelper.enableNotch();

        notchScreenHelper.init();

        Log.e("notch", "notchScreenHelper.screenWidth=" + notchScreenHelper.screenWidth);
    }

    /**
     * Writes the cutout mode into the given params only; it affects the window once those params
     * are applied to it.
     */
    public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams params, int layoutInDisplayCutoutMode) {
        params.layoutInDisplayCutoutMode = layoutInDisplayCutoutMode;
    }

    /**
     * On API 30 and later, hides status and navigation bars through WindowInsetsController with
     * bars shown transiently on swipe; older versions get immersive-sticky through system UI
     * flags.
     */
    private void hideSystemUI() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            final WindowInsetsController insetsController = getWindow().getInsetsController();
            // When the controller is null, the bars are left as they are.
            if (insetsController != null) {
                insetsController.hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                insetsController.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            }
        } else {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            // Set the content to appear under the system bars so that the
                            // content doesn't resize when the system bars hide and show.
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            // Hide navigation bar
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        }
    }
}
