/*
 * Connects Flurry analytics to the host SDK's lifecycle and event calls. init registers this
 * object for both activity and application callbacks. onCreateApplication builds the Flurry agent
 * with the API key read from config under the "flurry" section, so it has to run before any
 * session or event call. onStart and onStop open and close a session, and logEvent passes each
 * event straight through. The other hooks do nothing.
 */
package org.zenvenix.common.flurry;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.flurry.android.FlurryAgent;

import java.util.Map;

import org.zenvenix.common.base.IActivityCallback;
import org.zenvenix.common.base.IApplicationCallback;
import org.zenvenix.common.base.SDK;
import org.zenvenix.common.plugins.base.ABSPlugin;
import org.zenvenix.common.plugins.base.IAnalyticsPlugin;

public class FlurryAnalyticsSDK extends ABSPlugin implements IAnalyticsPlugin, IActivityCallback, IApplicationCallback {

    @Override
    public void onCreate(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onRestart() {

    }

    @Override
    public void onStart() {
        // Uses the context held by SDK.instance, since onStart receives no activity or context
        // parameter.
        FlurryAgent.onStartSession(SDK.instance.getContext());
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {
        FlurryAgent.onEndSession(SDK.instance.getContext());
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

    }

    @Override
    public void onCreateApplication(Application application) {
        // Verbose logging and uncaught-exception capture are turned on. A 10000 ms
        // continue-session window means a restart within 10 seconds of onStop resumes the same
        // Flurry session instead of opening a new one.
        new FlurryAgent
                .Builder()
                .withLogEnabled(true)
                .withCaptureUncaughtExceptions(true)
                .withContinueSessionMillis(10000)
                .withLogLevel(Log.VERBOSE)
                .build(application, SDK.instance.getConfigParamString(name(), PlatformConst.PLATFORMKEY));
    }

    @Override
    public void init() {
        SDK.instance.registerActivityCallback(this);
        SDK.instance.registerApplicationCallback(this);
    }

    @Override
    public void logEvent(String name, Map<String, String> params) {
        FlurryAgent.logEvent(name, params);
    }

    @Override
    public void setUserProperties(String key, String value) {

    }

    @Override
    public boolean canUse() {
        return true;
    }

    @Override
    public String name() {
        return PlatformConst.PLATFORM;
    }
}
