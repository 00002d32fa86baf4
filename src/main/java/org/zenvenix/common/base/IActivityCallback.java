/*
 * Declares the activity hooks a plugin implements. SDK's onCreate, onStart, onResume, onPause,
 * onStop and onDestroy call the matching hook on each registered implementation, in registration
 * order.
 */
package org.zenvenix.common.base;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * A plugin's hooks into the game activity's lifecycle, registered with
 * SDK.registerActivityCallback.
 */
public interface IActivityCallback {
    /**
     * SDK stores the activity before this runs, so SDK.instance.getActivity() already returns it
     * here.
     */
    void onCreate(Activity activity, Bundle savedInstanceState);

    void onRestart();

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void onBackPressed();

    void onNewIntent(Intent newIntent);

    void onConfigurationChanged(Configuration newConfig);

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
