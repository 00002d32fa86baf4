// Stand-in for GameAnalytics (served by no registry here): each call is written to the log, tag
// "GameAnalytics", with its values, instead of being sent to the GameAnalytics service.
package com.gameanalytics.sdk;

import android.app.Activity;
import android.util.Log;

public class GameAnalytics {
    private static final String TAG = "GameAnalytics";

    public static void configureBuild(String build) {
        Log.d(TAG, "configureBuild " + build);
    }

    public static void initializeWithGameKey(Activity activity, String gameKey, String secretKey) {
        Log.d(TAG, "initializeWithGameKey " + gameKey + " " + secretKey);
    }

    public static void startSession() {
        Log.d(TAG, "startSession");
    }

    public static void endSession() {
        Log.d(TAG, "endSession");
    }

    public static void addProgressionEventWithProgressionStatus(GAProgressionStatus status, String progression01, String progression02) {
        Log.d(TAG, "addProgressionEvent " + status + " " + progression01 + " " + progression02);
    }

    public static void addDesignEventWithEventId(String eventId) {
        Log.d(TAG, "addDesignEvent " + eventId);
    }
}
