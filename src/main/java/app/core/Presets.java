/*
 * Holds two shared preset specs, each built from its own preset source.
 */
package app.core;

public abstract class Presets {
    public static final PresetSpec firstPreset = new PresetSpec(FastPresets.INSTANCE);
    public static final PresetSpec secondPreset = new PresetSpec(SlowPresets.INSTANCE);
}
