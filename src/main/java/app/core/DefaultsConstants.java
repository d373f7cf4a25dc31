// A singleton object of defaults, reached through INSTANCE (ThemeConstants.defaults); the files use none of its members.
package app.core;

public final class DefaultsConstants {
    public static final DefaultsConstants INSTANCE = new DefaultsConstants();

    private DefaultsConstants() {
    }
}
