/*
 * Holds two shared ComposableContent2 instances, one per ActionButtonContent value, each with its
 * own fixed key.
 */
package app.core;

public abstract class StyleDefaults {
   public static final ComposableContent2 primaryStyle = new ComposableContent2(ActionButtonContent.EmergencyStopCancel, false, -1541363266);
   public static final ComposableContent2 secondaryStyle = new ComposableContent2(ActionButtonContent.EmergencyStopAction, false, 1977356853);
}
