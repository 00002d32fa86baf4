/*
 * Calls the GameAnalytics plugin directly, bypassing SDK, and compares the ordered messages logged
 * under the GameAnalytics tag with the calls each plugin method should make.
 */
package org.zenvenix.common.gameanalytics;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The GameAnalytics plugin, off in this app (canUse() is false), called directly. */
@RunWith(RobolectricTestRunner.class)
public class gameanalyticsSDKTest {
    /**
     * Built directly, so canUse() being false does not block these calls.
     */
    private final gameanalyticsSDK plugin = new gameanalyticsSDK();

    /** What the plugin sent, as the GameAnalytics stand-in logs it. */
    private static List<String> sent() {
        // Keeps the messages in logging order, so the assertions also check call order.
        List<String> calls = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GameAnalytics")) {
            calls.add(item.msg);
        }
        return calls;
    }

    /**
     * Gives level 3 and type boss, plus a state that selects the progression status.
     */
    private static Map<String, String> level(String state) {
        Map<String, String> params = new HashMap<>();
        params.put("level", "3");
        params.put("levelType", "boss");
        params.put("state", state);
        return params;
    }

    @Test
    public void levelEventsBecomeProgressionEventsAndOthersDesignEvents() {
        // Trace: states start, success and fail map to Start, Complete and Fail, each with level_3
        // and levelType_boss. Other names become design events written as name:key_value, or just
        // the name when params are empty.
        plugin.logEvent("level", level("start"));
        plugin.logEvent("level", level("success"));
        plugin.logEvent("level", level("fail"));
        plugin.logEvent("buy", Collections.singletonMap("item", "sword"));
        plugin.logEvent("open", Collections.<String, String>emptyMap());

        assertEquals(Arrays.asList(
                "addProgressionEvent Start level_3 levelType_boss",
                "addProgressionEvent Complete level_3 levelType_boss",
                "addProgressionEvent Fail level_3 levelType_boss",
                "addDesignEvent buy:item_sword",
                "addDesignEvent open"), sent());
    }

    @Test
    public void levelEventWithAnotherStateSendsNothing() {
        // A state other than start, success or fail produces no call at all.
        plugin.logEvent("level", level("pause"));

        assertEquals(Collections.emptyList(), sent());
    }

    @Test
    public void buildKeysAndSessionsComeFromVersionAndSettings() {
        Application application = RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(Activity.class).get();

        // Attach and create pass version 1.0.0 and the two settings keys to configureBuild and
        // initializeWithGameKey; start and stop open and close the session.
        plugin.onAttachBaseContext(application, application);
        plugin.onCreate(activity, null);
        plugin.onStart();
        plugin.onStop();

        assertEquals(Arrays.asList(
                "configureBuild android 1.0.0",
                "initializeWithGameKey YOUR_GAMEANALYTICS_GAME_KEY YOUR_GAMEANALYTICS_SECRET_KEY",
                "startSession",
                "endSession"), sent());
    }
}
