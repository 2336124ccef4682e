/*
 * Declares config options for a target's name (String) and class, both defaulting to null, plus
 * accessors for reading or resolving the name.
 */
package app.camera.core;

import cameraimpl.ReadableConfig;

public interface TargetConfig extends ReadableConfig {
    /**
     * The string key is the lookup identity of the option inside a config.
     */
    public static final cameraimpl.ConfigOption TARGET_NAME = new cameraimpl.ConfigOption("camerax.core.target.name", String.class, (Object) null);
    public static final cameraimpl.ConfigOption TARGET_CLASS = new cameraimpl.ConfigOption("camerax.core.target.class", Class.class, (Object) null);

    String getTargetName();

    String resolveTargetName(String str);
}
