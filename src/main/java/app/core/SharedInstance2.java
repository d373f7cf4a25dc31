/*
 * Provides one shared instance of this SharedBase subclass.
 */
package app.core;

public final class SharedInstance2 extends SharedBase {
    public static final SharedInstance2 INSTANCE = new SharedInstance2();
}
