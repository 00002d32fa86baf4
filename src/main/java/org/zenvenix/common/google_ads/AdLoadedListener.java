/*
 * Receives whether an ad finished loading (true) or failed (false).
 */
package org.zenvenix.common.google_ads;

public interface AdLoadedListener {
    void onLoad(boolean success);
}
