/*
 * Builds the plugin set when the application attaches, then passes calls out to every registered
 * callback. init reads the settings asset and creates each listed plugin by reflection. Each
 * usable plugin registers its callbacks, the managers receive the ad and analytics plugins, and
 * only then are the application callbacks told of the attach. Later lifecycle and ad-event calls
 * go to each registered callback in registration order. init must run before getConfigParamString,
 * and getActivity returns null until the first onCreate.
 */
package org.zenvenix.common.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.zenvenix.common.plugins.ADPluginManager;
import org.zenvenix.common.plugins.AnalyticsPluginManager;
import org.zenvenix.common.plugins.base.ABSPlugin;
import org.zenvenix.common.plugins.base.IADPlugin;
import org.zenvenix.common.plugins.base.IAnalyticsPlugin;
import org.zenvenix.common.plugins.listener.IADCallback;

/**
 * The SDK core. It reads the settings file from the app's assets, creates the plugins that it
 * names, and passes the application's and the activity's lifecycle and the ad events on to the
 * callbacks that the plugins and the game register.
 */
public class SDK {
    public static final SDK instance = new SDK();

    /**
     * One JSON object in the app's assets: "plugins", the plugin classes to create, and a section
     * per plugin name() with that plugin's settings.
     */
    static final String CONFIG_FILE = "zenvenix_sdk.json";

    private Application application;
    /**
     * Null until the first onCreate; each later onCreate replaces it with the newest activity.
     */
    private Activity activity;
    /**
     * The whole parsed settings object; getConfigParamString reads its sections.
     */
    private JSONObject config;
    private final List<IActivityCallback> activityCallbacks = new ArrayList<>();
    private final List<IApplicationCallback> applicationCallbacks = new ArrayList<>();
    private final List<IADCallback> adCallbacks = new ArrayList<>();

    /** Sets up the SDK for a newly attached application; called by BaseApplication. */
    void init(Application application, Context base) {
        this.application = application;
        // Without this, a repeated init would keep the previous plugins' registrations alongside
        // the new ones and notify both.
        activityCallbacks.clear();
        applicationCallbacks.clear();
        adCallbacks.clear();
        // Stays null when no usable plugin implements IADPlugin; if several do, the last one
        // listed wins.
        IADPlugin adPlugin = null;
        List<IAnalyticsPlugin> analyticsPlugins = new ArrayList<>();
        try (InputStream in = application.getAssets().open(CONFIG_FILE)) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // file as one token.
            config = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            JSONArray plugins = config.getJSONArray("plugins");
            for (int i = 0; i < plugins.length(); i++) {
                // Each entry must be a fully qualified class name with a no-argument constructor;
                // a missing class or constructor raises a ReflectiveOperationException, caught
                // below.
                ABSPlugin plugin = (ABSPlugin) Class.forName(plugins.getString(i)).getDeclaredConstructor().newInstance();
                // A plugin whose canUse() is false is never initialized or registered and never
                // reaches the managers.
                if (!plugin.canUse()) {
                    continue;
                }
                // Plugins register their callbacks inside init, so this must run before the attach
                // loop below. A plugin that implements both interfaces is kept in both places.
                plugin.init();
                if (plugin instanceof IADPlugin) {
                    adPlugin = (IADPlugin) plugin;
                }
                if (plugin instanceof IAnalyticsPlugin) {
                    analyticsPlugins.add((IAnalyticsPlugin) plugin);
                }
            }
        } catch (IOException | JSONException | ReflectiveOperationException e) {
            // Any read, parse or reflection failure aborts attachBaseContext, and the managers
            // keep whatever they held before.
            throw new IllegalStateException("Cannot set up the SDK from " + CONFIG_FILE, e);
        }
        ADPluginManager.instance.setPlugin(adPlugin);
        AnalyticsPluginManager.instance.setPlugins(analyticsPlugins);
        // Because the lists were just cleared, only callbacks registered by the plugin inits above
        // are notified.
        for (IApplicationCallback callback : applicationCallbacks) {
            callback.onAttachBaseContext(application, base);
        }
    }

    /**
     * Called from BaseApplication.onCreate, after init has filled the list.
     */
    void onCreateApplication(Application application) {
        for (IApplicationCallback callback : applicationCallbacks) {
            callback.onCreateApplication(application);
        }
    }

    public Context getContext() {
        return application;
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * Returns null when the key is absent from the section; a non-string value comes back in
     * string form, so 3 becomes "3".
     */
    public String getConfigParamString(String section, String key) {
        return config.optJSONObject(section).optString(key, null);
    }

    /**
     * Appends with no duplicate check, so a callback registered twice is notified twice. Anything
     * registered before init is lost, because init clears the lists.
     */
    public void registerActivityCallback(IActivityCallback callback) {
        activityCallbacks.add(callback);
    }

    public void registerApplicationCallback(IApplicationCallback callback) {
        applicationCallbacks.add(callback);
    }

    public void registerADCallback(IADCallback callback) {
        adCallbacks.add(callback);
    }

    /**
     * The activity is stored before the callbacks run, so a callback that calls getActivity, as
     * GoogleAdsSDK's onCreate does, sees this activity.
     */
    public void onCreate(Activity activity, Bundle savedInstanceState) {
        this.activity = activity;
        for (IActivityCallback callback : activityCallbacks) {
            callback.onCreate(activity, savedInstanceState);
        }
    }

    public void onStart() {
        for (IActivityCallback callback : activityCallbacks) {
            callback.onStart();
        }
    }

    public void onResume() {
        for (IActivityCallback callback : activityCallbacks) {
            callback.onResume();
        }
    }

    public void onPause() {
        for (IActivityCallback callback : activityCallbacks) {
            callback.onPause();
        }
    }

    public void onStop() {
        for (IActivityCallback callback : activityCallbacks) {
            callback.onStop();
        }
    }

    public void onDestroy() {
        for (IActivityCallback callback : activityCallbacks) {
            callback.onDestroy();
        }
    }

    /**
     * Each ad-event method here notifies every registered IADCallback in registration order, with
     * no filtering.
     */
    public void onInterstitialADOpen() {
        for (IADCallback callback : adCallbacks) {
            callback.onInterstitialADOpen();
        }
    }

    public void onInterstitialADClose() {
        for (IADCallback callback : adCallbacks) {
            callback.onInterstitialADClose();
        }
    }

    public void onInterstitialADLoaded() {
        for (IADCallback callback : adCallbacks) {
            callback.onInterstitialADLoaded();
        }
    }

    public void onInterstitialADLoadFailed() {
        for (IADCallback callback : adCallbacks) {
            callback.onInterstitialADLoadFailed();
        }
    }

    public void onRewardVideoADOpen() {
        for (IADCallback callback : adCallbacks) {
            callback.onRewardVideoADOpen();
        }
    }

    public void onRewardVideoADClose() {
        for (IADCallback callback : adCallbacks) {
            callback.onRewardVideoADClose();
        }
    }

    public void onRewardVideoADLoaded() {
        for (IADCallback callback : adCallbacks) {
            callback.onRewardVideoADLoaded();
        }
    }

    public void onRewardVideoADLoadFailed() {
        for (IADCallback callback : adCallbacks) {
            callback.onRewardVideoADLoadFailed();
        }
    }

    public void onRewardVideoADCompleted() {
        for (IADCallback callback : adCallbacks) {
            callback.onRewardVideoADCompleted();
        }
    }
}
