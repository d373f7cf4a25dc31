/*
 * Holds three shared ComposableContent2 instances, each built from a content action, false and a
 * fixed integer key.
 */
package app.core;

public abstract class CompositionSpecs {
   public static final ComposableContent2 fastSpec = new ComposableContent2(DialogContent.ACTION_7, false, -1947212379);
   public static final ComposableContent2 defaultSpec = new ComposableContent2(DialogContent.ACTION_8, false, 2054684124);
   public static final ComposableContent2 slowSpec = new ComposableContent2(SpecHolder.slow, false, -557243759);
}
