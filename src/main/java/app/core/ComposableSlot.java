/*
 * Adapts one ComposableContent2 into a three-argument content lambda for several Compose scopes.
 * Kinds 0 and 1 act as the row body of Button and OutlinedButton and call the content with a fixed
 * mask. Kind 2 and any higher kind receive a SettingsWorkbenchGroup column and call the content in
 * that scope, with SettingsSection ACCOUNT or APPLICATION. Every branch first works out from the
 * changed bits whether the composer can skip the group.
 */
package app.core;

import androidx.compose.foundation.layout.RowScope;

import androidx.compose.foundation.layout.ColumnScope;

import kotlin.Unit;

public final class ComposableSlot implements BodyContent {
    public final int kind;
    /**
     * Shared by every kind; the row kinds call invoke and the column kinds call invokeInScope.
     */
    public final ComposableContent2 content;

    public ComposableSlot(ComposableContent2 content, int kind) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object invoke(Object receiver, Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                RowScope buttonScope = (RowScope) receiver;
                UiComposer composer = UiComposer.of(p1);
                int changed = ((Number) p2).intValue();
                Intrinsics.checkNotNullParameter(buttonScope, "$this$Button");
                // Mask 17 covers bits 0 and 4, and value 16 needs bit 4 set with bit 0 clear.
                // Example: changed 16 skips while the composer is skipping, and 0 or 17 renders.
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Passes a fixed mask of 6 instead of anything derived from changed.
                    this.content.invoke(composer, 6);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                RowScope buttonScope = (RowScope) receiver;
                UiComposer composer = UiComposer.of(p1);
                int changed = ((Number) p2).intValue();
                Intrinsics.checkNotNullParameter(buttonScope, "$this$OutlinedButton");
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    this.content.invoke(composer, 6);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                ColumnScope columnScope = (ColumnScope) receiver;
                UiComposer composer = UiComposer.of(p1);
                int $changedSnapshot = ((Number) p2).intValue();
                Intrinsics.checkNotNullParameter(columnScope, "$this$SettingsWorkbenchGroup");
                // When neither bit 1 nor bit 2 is set, the scope's change state is unknown, so
                // composer.changed decides it and records 4 if the scope changed or 2 if not.
                if (($changedSnapshot & 6) == 0) {
                    $changedSnapshot |= composer.changed(columnScope) ? 4 : 2;
                }
                // Mask 19 covers bits 0, 1 and 4. Example: a caller mask of 0 with an unchanged
                // scope becomes 2, and 2 & 19 = 2 renders; a caller mask of 16 becomes 18 and
                // skips while the composer is skipping.
                if (($changedSnapshot & 19) == 18 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    SettingsSection section = SettingsSection.ACCOUNT;
                    // Keeps the scope bits (mask 14) and ORs in 48 for the section argument;
                    // example: 18 & 14 = 2, so 50 is passed.
                    this.content.invokeInScope(columnScope, section, composer, ($changedSnapshot & 14) | 48);
                }
                return Unit.INSTANCE;
            }
            // Every kind above 2 lands here and renders the APPLICATION section.
            default: {
                ColumnScope columnScope = (ColumnScope) receiver;
                UiComposer composer = UiComposer.of(p1);
                int $changedSnapshot = ((Number) p2).intValue();
                Intrinsics.checkNotNullParameter(columnScope, "$this$SettingsWorkbenchGroup");
                if (($changedSnapshot & 6) == 0) {
                    $changedSnapshot |= composer.changed(columnScope) ? 4 : 2;
                }
                if (($changedSnapshot & 19) == 18 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    SettingsSection section = SettingsSection.APPLICATION;
                    this.content.invokeInScope(columnScope, section, composer, ($changedSnapshot & 14) | 48);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
