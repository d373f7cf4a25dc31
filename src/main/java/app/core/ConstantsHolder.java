/*
 * Keeps one shared StateHolder7, built with 3, as a static constant.
 */
package app.core;

public abstract class ConstantsHolder {

    public static final StateHolder7 DEFAULT = new StateHolder7(3);
}
