/*
 * Holds two shared ComposableContent2 instances created once at class load, each with its own
 * numeric key and a false flag.
 */
package app.core;

public abstract class SidePanelDefaults {
    public static final ComposableContent2 collapsedSpec = new ComposableContent2(ConfigFieldContent.DEVICE_LICENSE_CODE, false, -2061276623);
    public static final ComposableContent2 expandedSpec = new ComposableContent2(ActionButtonLambda.VARIANT_22, false, 888677659);
}
