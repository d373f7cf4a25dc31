/*
 * Holds one shared ComposableContent2, built once from ThemeLambda.CONTENT.
 */
package app.core;

public abstract class ThemeSingletons {
    public static final ComposableContent2 content;

    static {
        content = new ComposableContent2(ThemeLambda.CONTENT, false, 1971919382);
    }
}
