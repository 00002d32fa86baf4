package org.zenvenix.common.base;

import android.app.Application;
import android.content.Context;

/**
 * A plugin's hooks into the application's lifecycle, registered with
 * SDK.registerApplicationCallback.
 */
public interface IApplicationCallback {
    void onAttachBaseContext(Application application, Context context);

    void onCreateApplication(Application application);

    void onTerminate();
}
