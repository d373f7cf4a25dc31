/*
 * Exposes DefaultSpec.DEFAULT as one shared static constant.
 */
package app.core;

public abstract class Defaults5 {
    public static final DefaultSpec defaultSpec = DefaultSpec.DEFAULT;
}
