/*
 * Returns a default value selected by the integer kind, wherever a ClearCallback supplier is
 * expected. Kinds 0 to 3 and 5 wrap a constant in Async.of, kinds 12 and 14 return shared objects
 * directly, and kind 4 builds a new DismissCallback on every call. Kinds 7 to 11 and 13 throw
 * UnsupportedOperationException.
 */
package app.core;

import kotlin.Unit;

public final class DefaultValueFactory implements ClearCallback {
    public final int kind;

    public DefaultValueFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Any kind not listed, including negative values and 15 or above, falls to default and
        // yields Boolean.FALSE.
        switch (this.kind) {
            case 0: {
                return Async.of(SettingsSection.PRINTER);
            }
            case 1: {
                return Async.of(Boolean.FALSE);
            }
            case 2: {
                return Async.of(Boolean.FALSE);
            }
            case 3: {
                return Async.of(LogSource.PROFILE);
            }
            case 4: {
                return new DismissCallback(0);
            }
            case 5: {
                return Async.of(Boolean.FALSE);
            }
            case 6: {
                float maxContentWidth = SettingsSectionsKt.MaxContentWidth;
                return Unit.INSTANCE;
            }
            case 12: {
                return AppTheme.palette;
            }
            case 14: {
                return ThemeLocal.defaultTheme;
            }
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 13:
                // These cases are in DefaultValueFactory.2.java until the names they use are joined.
                throw new UnsupportedOperationException("DefaultValueFactory " + this.kind);
            default: {
                DeckWorkbenchTokens defaultTheme = ThemeLocal.defaultTheme;
                return Boolean.FALSE;
            }
        }
    }
}
