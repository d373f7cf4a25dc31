/*
 * Draws one lazy-list row as a label-value pair, with the stored balance as decimal text for its
 * value. The three untyped arguments are the item scope, a source for UiComposer.of and a Number
 * read as a packed int of flags.
 */
package app.core;

import androidx.compose.foundation.lazy.LazyItemScope;

public final class BalanceItem implements app.core.BodyContent {
    public final int balance;

    public BalanceItem(int balance) {
        this.balance = balance;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object scope, java.lang.Object arg1, java.lang.Object arg2) {
        LazyItemScope lazyScope = (LazyItemScope) scope;
        UiComposer composer = UiComposer.of(arg1);
        int value = ((java.lang.Number) arg2).intValue();
        app.core.ProfileInstallerUtils.checkNotNullParameter(lazyScope, "$this$item");

        // 0x11 keeps bits 0 and 4, so the test holds only when bit 4 is set and bit 0 is clear
        // (for example 16 or 48, but not 17). Only then, and only if ag() is also true, is A()
        // called in place of drawing the row.
        if ((value & 0x11) == 16 && composer.ag()) {
            composer.A();
        } else {
            app.core.PrinterComposables.LabelValueRow("GitHub 剩余额度", java.lang.String.valueOf(balance), null, composer, 6, 4);
        }

        return kotlin.Unit.INSTANCE;
    }
}
