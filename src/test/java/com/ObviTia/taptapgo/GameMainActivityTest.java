/*
 * Starts GameApplication and GameMainActivity under Robolectric and checks what each game-facing
 * activity method reaches. Checks go through mocked statics and constructions, log lines and
 * registered mock callbacks. Covered are analytics and crash reporting at start, ad loading and
 * showing with the ready flags' reset and reload, routing of events and user properties, and the
 * calls that only log. Tests that depend on ad loads go through startActivity, so the first load
 * results are reported before they assert.
 */
package com.ObviTia.taptapgo;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.anyMap;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.ArgumentMatchers.argThat;
import static org.mockito.Mockito.RETURNS_SELF;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockConstruction;
import static org.mockito.Mockito.mockStatic;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.withSettings;

import android.app.Application;

import com.flurry.android.FlurryAgent;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.MockedConstruction;
import org.mockito.MockedStatic;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLog;
import org.zenvenix.common.base.SDK;
import org.zenvenix.common.plugins.AnalyticsPluginManager;
import org.zenvenix.common.plugins.base.IAnalyticsPlugin;
import org.zenvenix.common.plugins.listener.IADCallback;

/** The calls that the Unity game makes, run from the manifest's application and activity. */
@RunWith(RobolectricTestRunner.class)
public class GameMainActivityTest {

    /**
     * setup() drives create, start and resume. Host.settle then runs the posted ad work and joins
     * the report threads, so the ready flags hold the first load results.
     */
    private static GameMainActivity startActivity() throws InterruptedException {
        GameMainActivity activity = Robolectric.buildActivity(GameMainActivity.class).setup().get();
        Host.settle();
        return activity;
    }

    /**
     * Matches the whole message exactly, so a line with extra text under the same tag does not
     * count.
     */
    private static boolean logged(String tag, String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.equals(message)) {
                return true;
            }
        }
        return false;
    }

    @Test
    @LazyApplication(LazyApplication.LazyLoad.ON)
    public void appStartBuildsFlurryAgentWithSettingsKeyAndStartsBugly() {
        try (MockedConstruction<FlurryAgent.Builder> builders = mockConstruction(FlurryAgent.Builder.class, withSettings().defaultAnswer(RETURNS_SELF));
             MockedStatic<CrashReport> crashReport = mockStatic(CrashReport.class)) {
            Application application = RuntimeEnvironment.getApplication();

            assertTrue(application instanceof GameApplication);
            // RETURNS_SELF makes each builder setter return the same mock, so the chained build
            // call lands on the first constructed builder.
            verify(builders.constructed().get(0)).build(application, "YOUR_FLURRY_API_KEY");
            crashReport.verify(() -> CrashReport.initCrashReport(application, "YOUR_BUGLY_APP_ID", false));
        }
    }

    @Test
    public void lifecycleStartsGoogleAdsAndOpensAndClosesFlurrySession() throws Exception {
        try (MockedStatic<FlurryAgent> flurry = mockStatic(FlurryAgent.class)) {
            ActivityController<GameMainActivity> controller = Robolectric.buildActivity(GameMainActivity.class).setup();
            Application application = RuntimeEnvironment.getApplication();
            flurry.verify(() -> FlurryAgent.onStartSession(application));
            // Checked before pause, stop and destroy, so an end-session call during start-up fails
            // the test.
            flurry.verify(() -> FlurryAgent.onEndSession(application), never());

            controller.pause().stop().destroy();
            flurry.verify(() -> FlurryAgent.onEndSession(application));
        }
        // The googleads values reach MobileAds: the app key at initialize, and each unit id at its
        // first load.
        assertTrue(logged("MobileAds", "initialize YOUR_GOOGLEADS_APP_ID"));
        assertTrue(logged("MobileAds", "InterstitialAd.loadAd YOUR_INTERSTITIAL_UNIT_ID"));
        assertTrue(logged("MobileAds", "RewardedVideoAd.loadAd YOUR_REWARDEDVIDEO_UNIT_ID"));
    }

    @Test
    public void completedRewardVideoSendsMessageToListenerObject() throws Exception {
        GameMainActivity activity = startActivity();
        // Names the game object that receives UnitySendMessage calls; the expected message carries
        // that name, the event name and 0.
        activity.setListenerObject("AdListener");

        activity.showRewardAd();

        assertTrue(logged("UnityPlayer", "UnitySendMessage AdListener onRewardVideoADCompleted 0"));
    }

    @Test
    public void interstitialIsShownAndReloadedAfterClose() throws Exception {
        GameMainActivity activity = startActivity();
        IADCallback callback = mock(IADCallback.class);
        // Registered after start-up because SDK.init clears the ad callbacks when the application
        // attaches.
        SDK.instance.registerADCallback(callback);
        assertTrue(activity.isRewardInterstitial());

        // runOnUiThread runs at once on the test's main thread, so open and close are already
        // recorded when showAD returns.
        activity.showAD();

        verify(callback).onInterstitialADOpen();
        verify(callback).onInterstitialADClose();
        // The flag was cleared before showing, and the reload's result is reported only by the
        // next settle.
        assertFalse(activity.isRewardInterstitial());
        Host.settle();
        assertTrue(activity.isRewardInterstitial());
    }

    @Test
    public void rewardVideoIsShownAndReloadedAfterClose() throws Exception {
        GameMainActivity activity = startActivity();
        IADCallback callback = mock(IADCallback.class);
        SDK.instance.registerADCallback(callback);
        assertTrue(activity.isRewardVideo());

        activity.showRewardAd();

        verify(callback).onRewardVideoADOpen();
        verify(callback).onRewardVideoADCompleted();
        verify(callback).onRewardVideoADClose();
        assertFalse(activity.isRewardVideo());
        Host.settle();
        assertTrue(activity.isRewardVideo());
    }

    @Test
    public void showBeforeAnyLoadDoesNothing() {
        // Only create() runs and Host.settle is never called, so the test expects no loaded ad and
        // neither show call to open one.
        GameMainActivity activity = Robolectric.buildActivity(GameMainActivity.class).create().get();
        IADCallback callback = mock(IADCallback.class);
        SDK.instance.registerADCallback(callback);

        activity.showAD();
        activity.showRewardAd();

        verify(callback, never()).onInterstitialADOpen();
        verify(callback, never()).onRewardVideoADOpen();
    }

    @Test
    public void sendEventPassesFlatJsonToFlurryAsStrings() throws Exception {
        GameMainActivity activity = startActivity();
        try (MockedStatic<FlurryAgent> flurry = mockStatic(FlurryAgent.class)) {
            // Trace: {"level":3,"mode":"hard"} becomes level to "3" and mode to "hard"; the number
            // arrives as its string form.
            activity.sendEvent("level_end", "{\"level\":3,\"mode\":\"hard\"}");

            Map<String, String> expected = new HashMap<>();
            expected.put("level", "3");
            expected.put("mode", "hard");
            flurry.verify(() -> FlurryAgent.logEvent("level_end", expected));
        }
    }

    @Test
    public void sendEventDropsAndLogsMalformedJson() throws Exception {
        GameMainActivity activity = startActivity();
        try (MockedStatic<FlurryAgent> flurry = mockStatic(FlurryAgent.class)) {
            // The JSON is truncated. The event must be dropped, with no analytics call and a Unity
            // log line starting with "sendEvent level_end dropped".
            activity.sendEvent("level_end", "{\"level\":");

            flurry.verify(() -> FlurryAgent.logEvent(anyString(), anyMap()), never());
        }
        assertTrue(ShadowLog.getLogsForTag("Unity").stream().anyMatch(item -> item.msg.startsWith("sendEvent level_end dropped")));
    }

    @Test
    public void setUserPropertyReachesEachAnalyticsPlugin() throws Exception {
        GameMainActivity activity = startActivity();
        IAnalyticsPlugin plugin = mock(IAnalyticsPlugin.class);
        // Replacing the manager's list with one mock shows that setUserProperty is routed through
        // AnalyticsPluginManager.
        AnalyticsPluginManager.instance.setPlugins(Collections.singletonList(plugin));

        activity.setUserProperty("vip", "gold");

        verify(plugin).setUserProperties("vip", "gold");
    }

    @Test
    public void sendExceptionPostsThrowableToBugly() throws Exception {
        GameMainActivity activity = startActivity();
        try (MockedStatic<CrashReport> crashReport = mockStatic(CrashReport.class)) {
            activity.sendException("NullReferenceException: player");

            // Matches on the message only, so a Throwable of any type carrying the exact string
            // passes.
            crashReport.verify(() -> CrashReport.postCatchedException(argThat(t -> "NullReferenceException: player".equals(t.getMessage()))));
        }
    }

    @Test
    public void setUserAndSetPushOpenLogAndNotifyCallsDoNothing() throws Exception {
        GameMainActivity activity = startActivity();

        activity.setUser("player-7");
        activity.setPushOpen(true);
        // The notify calls have no assertion; they only need to return without throwing.
        activity.openNotify();
        activity.closeNotify();

        assertTrue(logged("Unity", "UserId:player-7"));
        assertTrue(logged("Unity", "推送开关：true"));
    }
}
