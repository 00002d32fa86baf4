/*
 * Unity's Android activity, extended to forward its create, start, resume, pause, stop and destroy
 * callbacks to the SDK singleton, and to offer public methods for ads, analytics, push and crash
 * reporting. setListenerObject ties ad callbacks to a named Unity GameObject. The ad methods query
 * or trigger ADPluginManager, and the analytics methods go to AnalyticsPluginManager.
 * sendException posts to Bugly, while the push methods and setUser only log or do nothing.
 */
package com.ObviTia.taptapgo;

import android.os.Bundle;
import android.util.Log;

import com.tencent.bugly.crashreport.CrashReport;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.zenvenix.common.base.SDK;
import org.zenvenix.common.plugins.ADPluginManager;
import org.zenvenix.common.plugins.AnalyticsPluginManager;

public class GameMainActivity extends UnityPlayerActivity {
    private final String Tag = "Unity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// Each lifecycle override calls super first and then the SDK method of the same name, so
		// the SDK always sees the event after the Unity player has handled it.
		SDK.instance.onCreate(this,savedInstanceState);
    }

    // SDK的生命周期
    @Override
    protected void onStart() {
        super.onStart();
        SDK.instance.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        SDK.instance.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        SDK.instance.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        SDK.instance.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SDK.instance.onDestroy();
    }

    // 给SDK设置接口实现回调，是指哪一个UnityGameObject接收这些回调
    public void setListenerObject(String gameUnityObject)
    {
        // A new callback is built on every call, and reward-completion messages go to the
        // GameObject named here. Until this runs, no callback from this class is registered.
        SDK.instance.registerADCallback(new CustomeADCallback(gameUnityObject));
    }

    // 广告
    public void showAD()
    {
        ADPluginManager.instance.showInterstitialAD();
    }

    public boolean isRewardInterstitial()
    {
        // Despite its name, this reports whether an interstitial is ready, which is the ad type
        // showAD displays.
        return ADPluginManager.instance.isInterstitialReady();
    }

    public boolean isRewardVideo()
    {
        boolean ready = ADPluginManager.instance.isRewardVideoReady();
        Log.d(Tag, "isRewardVideo:" + ready);
        return ready;
    }

    public void showRewardAd()
    {
        Log.d(Tag, "奖励广告");
        ADPluginManager.instance.showRewardVideo();
    }

    // 推送
    public void openNotify() {}
    public void closeNotify() {}

    // 数据
    public void setUser(String userId) {
        // Only logs the id; nothing is passed to analytics.
        Log.d(Tag, "UserId:" + userId);
    }

    public void setUserProperty(String key, String value)
    {
        AnalyticsPluginManager.instance.setUserProperties(key,value);
    }

    public void sendEvent(String event,String  jsonStr)
    {
        try {
            // Expects a flat JSON object. Malformed input throws here; the whole event is dropped
            // and logged. Null input throws a NullPointerException, which is not caught.
            JSONObject json = new JSONObject(jsonStr);
            Iterator<String> iter = json.keys();
            Map<String,String> values = new HashMap<String, String>();
            // Each top-level key becomes one map entry. For example, {"level":"3","mode":"hard"}
            // gives level→3 and mode→hard, and {} logs the event with an empty map.
            while (iter.hasNext())
            {
                String key = iter.next();
                String value  = json.getString(key);
                values.put(key,value);
            }
            AnalyticsPluginManager.instance.logEvent(event,values);
        } catch (JSONException e) {
            Log.e(Tag, "sendEvent " + event + " dropped: " + e.getMessage());
        }
    }

    public void setPushOpen(boolean open)
    {
        Log.d(Tag, "推送开关：" + open);
    }

    // 异常
    public void sendException(String exception)
    {
        // The Throwable is created here, so the reported stack trace is this method's own, and
        // only the message text comes from the caller.
        CrashReport.postCatchedException(new Throwable(exception));
    }
}
