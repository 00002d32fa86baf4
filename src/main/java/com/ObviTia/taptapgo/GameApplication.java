/*
 * Application class that sets up Bugly crash reporting once the base application has been created.
 */
package com.ObviTia.taptapgo;

import com.tencent.bugly.crashreport.CrashReport;

import org.zenvenix.common.base.BaseApplication;

public class GameApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs after super.onCreate, so the base application's own setup comes first.
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
    }

}
