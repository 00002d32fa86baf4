/*
 * Connects GameAnalytics to the host SDK's application and activity lifecycle and turns generic
 * events into GameAnalytics calls. init registers the plugin for both callback kinds.
 * onAttachBaseContext tags the build with the app's version name, onCreate initializes the library
 * with the key and secret from config, and onStart and onStop open and close sessions. logEvent
 * sends level events as progression events and every other event as one design event id built by
 * SendEvent.
 */
package org.zenvenix.common.gameanalytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;

import com.gameanalytics.sdk.GAProgressionStatus;
import com.gameanalytics.sdk.GameAnalytics;

import java.util.Map;

import org.zenvenix.common.base.IActivityCallback;
import org.zenvenix.common.base.IApplicationCallback;
import org.zenvenix.common.base.SDK;
import org.zenvenix.common.plugins.base.ABSPlugin;
import org.zenvenix.common.plugins.base.IAnalyticsPlugin;

public class gameanalyticsSDK extends ABSPlugin implements IAnalyticsPlugin, IActivityCallback, IApplicationCallback {

    @Override
    public void onCreate(Activity activity, Bundle savedInstanceState) {
        GameAnalytics.initializeWithGameKey(activity, SDK.instance.getConfigParamString(name(), PlatformConst.PLATFORMKEY), SDK.instance.getConfigParamString(name(), PlatformConst.PLATFORMSECRET));
    }

    @Override
    public void onRestart() {

    }

    @Override
    public void onStart() {
        GameAnalytics.startSession();
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {
        GameAnalytics.endSession();
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void onTerminate() {

    }

    @Override
    public void onNewIntent(Intent newIntent) {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onAttachBaseContext(Application application, Context context) {
        // The build string is "android " followed by the version name. It is set in the attach
        // hook, which comes before onCreate in the Android lifecycle.
        GameAnalytics.configureBuild("android " + getVersionName(context));
    }

    /**
     * Looks up this app's own package in the PackageManager and returns its version name. If the
     * lookup throws NameNotFoundException, the trace is printed and the empty string is returned.
     */
    public static String getVersionName(Context context) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo;
        String versionName = "";
        try {
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    @Override
    public void onCreateApplication(Application application) {

    }

    @Override
    public void init() {
        SDK.instance.registerActivityCallback(this);
        SDK.instance.registerApplicationCallback(this);
    }

    @Override
    public void logEvent(String name, Map<String, String> params) {
        // Any params containing "level" are treated as a progression event. For {level: "3",
        // levelType: "boss", state: "start"} the ids become "level_3" and "levelType_boss" with
        // status Start. A state other than start, success or fail, or no state at all, sends
        // nothing.
        if (params.containsKey("level")) {
            String progressionId = "level_" + params.get("level");
            String progressionType = "levelType_" + params.get("levelType");
            String status = params.get("state");
            if ("start".equals(status)) {
                GameAnalytics.addProgressionEventWithProgressionStatus(GAProgressionStatus.Start, progressionId, progressionType);
            } else if ("success".equals(status)) {
                GameAnalytics.addProgressionEventWithProgressionStatus(GAProgressionStatus.Complete, progressionId, progressionType);
            } else if ("fail".equals(status)) {
                GameAnalytics.addProgressionEventWithProgressionStatus(GAProgressionStatus.Fail, progressionId, progressionType);
            }
        } else {
            SendEvent(name, params);
        }
    }

    /**
     * Joins the event name and each key_value pair with colons, in the map's key iteration order.
     * For example, "buy" with {item: "sword"} builds "buy:item_sword:", which becomes
     * "buy:item_sword" once the last character is removed. With empty params only the colon after
     * the name is removed, leaving "buy".
     */
    public void SendEvent(String name, Map<String, String> params) {
        StringBuilder sb = new StringBuilder(name + ":");
        for(String key : params.keySet()){
            sb.append(key).append("_").append(params.get(key)).append(":");
        }

        // drop the trailing separator
        int deleteCharAt = sb.length();
        sb.delete(deleteCharAt-1, deleteCharAt);
        GameAnalytics.addDesignEventWithEventId(sb.toString());
    }

    @Override
    public void setUserProperties(String key, String value) {

    }

    @Override
    public boolean canUse() {
        return false;
    }

    @Override
    public String name() {
        return PlatformConst.PLATFORM;
    }
}
