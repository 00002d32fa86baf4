package org.zenvenix.common.plugins;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.zenvenix.common.plugins.base.IAnalyticsPlugin;

/**
 * Passes the game's events and user properties on to every analytics plugin that SDK hands to it.
 */
public class AnalyticsPluginManager {
    public static final AnalyticsPluginManager instance = new AnalyticsPluginManager();

    private List<IAnalyticsPlugin> plugins = new ArrayList<>();

    public void setPlugins(List<IAnalyticsPlugin> plugins) {
        this.plugins = plugins;
    }

    public void logEvent(String name, Map<String, String> params) {
        for (IAnalyticsPlugin plugin : plugins) {
            plugin.logEvent(name, params);
        }
    }

    public void setUserProperties(String key, String value) {
        for (IAnalyticsPlugin plugin : plugins) {
            plugin.setUserProperties(key, value);
        }
    }
}
