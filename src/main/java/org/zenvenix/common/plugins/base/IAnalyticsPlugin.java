/*
 * AnalyticsPluginManager calls these on each plugin SDK gave it.
 */
package org.zenvenix.common.plugins.base;

import java.util.Map;

public interface IAnalyticsPlugin {
    void logEvent(String name, Map<String, String> params);

    void setUserProperties(String key, String value);
}
