package org.zenvenix.common.base;

import android.app.Application;
import android.content.Context;

/**
 * The game's application base: sets up SDK when the application is attached and passes the
 * application's creation on to the plugins.
 */
public class BaseApplication extends Application {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        SDK.instance.init(this, base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        SDK.instance.onCreateApplication(this);
    }
}
