// The rest of class ComposeLambda4: the case blocks whose names are not joined yet. Each moves back into
// ComposeLambda4.java once what it uses is in the build.
package app.core;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.foundation.layout.ColumnScope;

import android.app.RemoteAction;
import android.graphics.drawable.Drawable;

import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import androidx.compose.ui.Modifier;

/**
 * The payload's runtime type depends on kind: an EventChannelHolder for 4, an OverwriteState
 * (possibly null) for 5, a TextContextMenuItem for 6, a PrinterKey for 7, a Drawable for 11 and a
 * RemoteAction for any other kind. A mismatched pair fails with a ClassCastException when invoked.
 */
public final class ComposeLambda4 implements BodyContent {
    public final int kind;
    public final Object payload;

    public ComposeLambda4(int i, Object obj) {
        this.kind = i;
        this.payload = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        final int kind = this.kind;
        UiComposer composer = UiComposer.of(obj2);
        int intValue = ((Number) obj3).intValue();
        // The second argument is the composer and the third is the changed mask. Kinds 4, 5 and 7
        // test the mask directly, while 6, 11 and the default case test it through shouldExecute.
        switch (kind) {
            case 4:
                ClickEvent clickEvent = (ClickEvent) obj;
                ProfileInstallerUtils.checkNotNullParameter(clickEvent, "it");
                // The body is skipped only when bit 0 is clear, bit 4 is set and the composer
                // reports skipping. For example, a mask of 16 while skipping jumps to the group
                // end, but 17 always renders.
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ButtonStyles buttonStyles = ButtonStyles.INSTANCE;
                    long packFloatPair = PrinterHelpers.packFloatPair(4, 48);
                    buttonStyles.render((EventChannelHolder) payload, null, null, false, packFloatPair, composer, 221190, 14);
                }
                return Unit.INSTANCE;
            case 5:
                ProfileInstallerUtils.checkNotNullParameter((RowScope) obj, "$this$TextButton");
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // A null payload labels the button 保存 (save); any OverwriteState labels it
                    // 确认覆盖 (confirm overwrite).
                    AppButton.render(((OverwriteState) payload) == null ? "保存" : "确认覆盖", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            case 6:
                long j = ColorValue.unbox(obj);
                int iIntValue = ((Number) obj3).intValue();
                // When the colour's two bits are both zero, the composer is asked: 4 if the colour
                // changed since the last composition, 2 if not. A caller-supplied value in those
                // bits is kept as is.
                if ((iIntValue & 6) == 0) {
                    iIntValue |= composer.changed(j) ? 4 : 2;
                }
                if (composer.shouldExecute(iIntValue & 1, (iIntValue & 19) != 18)) {
                    // Shifting left by 3 and masking with 112 moves the colour's bits into the
                    // slot for IconRenderer's second parameter. For example, 4 becomes 32 and 2
                    // becomes 16.
                    IconRenderer.render(((TextContextMenuItem) payload).leadingIcon, j, composer, iIntValue << 3 & 112);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 7:
                ConstraintsBoxScope boxWithConstraintsScope = (ConstraintsBoxScope) obj;
                ProfileInstallerUtils.checkNotNullParameter(boxWithConstraintsScope, "$this$BoxWithConstraints");
                // The same changed-instance test as the colour case, but applied to the scope;
                // skipping then requires bits 0, 1 and 4 to read 18.
                if ((((intValue & 6) == 0 ? intValue | (composer.changedInstance(boxWithConstraintsScope) ? 4 : 2) : intValue) & 19) == 18 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The width grows by 1.3 before the 0.6666667 factor is applied; a max width
                    // of 300 yields 390.
                    Modifier modifierWithScale = SharedHelpers.withScale(androidx.compose.foundation.layout.b.j(boxWithConstraintsScope.getMaxWidth() * 1.3f), 0.6666667f);
                    PrinterSummaryCard.render((PrinterKey) payload, modifierWithScale, composer, 0);
                }
                return Unit.INSTANCE;
            case 11:
                ((androidx.compose.ui.graphics.Color) obj).getClass();
                int iIntValue2 = ((Number) obj3).intValue();
                if (composer.shouldExecute(iIntValue2 & 1, (iIntValue2 & 17) != 16)) {
                    DrawUtils.drawer.drawDrawable((Drawable) payload, composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Every kind not listed above lands here, so the payload must be a RemoteAction.
            default:
                ((androidx.compose.ui.graphics.Color) obj).getClass();
                int iIntValue3 = ((Number) obj3).intValue();
                if (composer.shouldExecute(iIntValue3 & 1, (iIntValue3 & 17) != 16)) {
                    DrawUtils.drawer.drawIcon(((RemoteAction) payload).getIcon(), composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
