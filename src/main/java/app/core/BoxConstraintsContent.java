/*
 * Content lambda for a BoxWithConstraints. It works out a compact flag from the available width
 * and picks padding insets, then draws the card through DrawCloudAiCard. The card holds a retained
 * ConstraintsContent that carries the leading and trailing content. The constraint scope arrives
 * as the receiver, and the composer and change mask arrive boxed.
 */
package app.core;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;

import androidx.compose.ui.Modifier;
import kotlin.Unit;

public final class BoxConstraintsContent implements BodyContent {
    public final boolean compact;
    public final boolean hasExtra;
    public final boolean expanded;
    public final ValueProvider leading;
    public final ComposableContent2 trailing;

    public BoxConstraintsContent(boolean compact, boolean hasExtra, boolean expanded, ValueProvider leading, ComposableContent2 trailing) {
        this.compact = compact;
        this.hasExtra = hasExtra;
        this.expanded = expanded;
        this.leading = leading;
        this.trailing = trailing;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        BoxWithConstraintsScope scope = (BoxWithConstraintsScope) scopeArg;
        UiComposer composer = UiComposer.of(composerArg);
        int changed = ((Number) changedArg).intValue();
        ProfileInstallerUtils.checkNotNullParameter(scope, "$this$BoxWithConstraints");
        // When the low two bits of changed are clear, the caller gave no change state for the
        // scope, so bit 4 or bit 2 is set from composer.g(scope).
        if ((changed & 6) == 0) {
            changed |= composer.g(scope) ? 4 : 2;
        }
        // When the masked bits equal 18 and ag() returns true, no content is emitted on this pass
        // and A() is called instead.
        if ((changed & 19) == 18 && composer.ag()) {
            composer.A();
        } else {
            composer.G(155886353);
            // compactWidth is true only when the compact flag is set and isCompactWidth accepts
            // the box's max width, so a false flag skips the width check.
            boolean compactWidth = this.compact && ComposeComponents.isCompactWidth(ConstraintsScope.maxWidth(scope), composer);
            composer.r(false);
            Modifier fillElement = androidx.compose.foundation.layout.b.c;
            InsetsSource insets;
            // With hasExtra, the insets are the union of extraInsets and baseInsets. Without it,
            // only baseInsets are used.
            if (this.hasExtra) {
                composer.G(155892644);
                InsetsHolder holder = InsetsLookup.current(composer);
                InsetsHolder otherHolder = InsetsLookup.current(composer);
                insets = new UnionInsets(holder.extraInsets, otherHolder.baseInsets);
                composer.r(false);
            } else {
                composer.G(155894288);
                InsetsHolder holder = InsetsLookup.current(composer);
                composer.r(false);
                insets = holder.baseInsets;
            }
            CommonUtilsKt.DrawCloudAiCard(DashboardUi.insetsPadding(fillElement, insets), null, false, CommonUtilsKt.rememberRetainedHandle(1821573475, new ConstraintsContent(compactWidth, this.expanded, this.leading, this.trailing), composer), composer, 3072, 6);
        }
        return Unit.INSTANCE;
    }
}
