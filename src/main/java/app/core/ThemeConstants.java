package app.core;

/**
 * Exposes the single DefaultsConstants instance to every implementer as one constant.
 */
public interface ThemeConstants {
    DefaultsConstants defaults = DefaultsConstants.INSTANCE;
}
