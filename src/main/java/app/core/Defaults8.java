/*
 * Singleton holder that exposes StyleValue.DEFAULT as the DEFAULT_STYLE constant.
 */
package app.core;

public final class Defaults8 {
    public static final Defaults8 INSTANCE = new Defaults8();

    public static final StyleValue DEFAULT_STYLE = StyleValue.DEFAULT;
}
