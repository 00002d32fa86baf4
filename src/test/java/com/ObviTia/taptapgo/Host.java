package com.ObviTia.taptapgo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

/**
 * Waits, as the Unity game's next frame would, for what an ad call set off: the main looper runs
 * what was posted (the ad loads' reports), then the worker threads that report a load's result
 * to the ready flags are joined.
 */
final class Host {
    static void settle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("Thread-")) {
                thread.join(1000);
            }
        }
    }
}
