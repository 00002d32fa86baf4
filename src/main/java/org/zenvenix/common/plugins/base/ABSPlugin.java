package org.zenvenix.common.plugins.base;

/**
 * A plugin that SDK creates from the settings file.
 */
public abstract class ABSPlugin {
    /** The plugin's section in the settings file. */
    public abstract String name();

    /** Called once by SDK when canUse() is true; the plugin registers its callbacks here. */
    public abstract void init();

    public abstract boolean canUse();
}
