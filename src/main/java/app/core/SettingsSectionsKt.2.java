// The rest of class SettingsSectionsKt: SectionItem (the settings split layout), which waits for its body
// (PrinterScreenContent) to join; it moves back into SettingsSectionsKt.java once that is in the build.
package app.core;

import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.ColumnScopeInstance;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.foundation.shape.RoundedCornerShape;

import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.b;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public abstract class SettingsSectionsKt {

    public static final void SectionItem(final SettingsSection selectedSection, final float accentColor, final float mutedColor, final Modifier modifier, final Callback sectionSupportingText, final Callback onSelect, final boolean compact, final boolean showDetail, final boolean enabled, final ComposableContent2 content, UiComposer composer, final int changed) {
        Intrinsics.checkNotNullParameter(selectedSection, "selectedSection");
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        Intrinsics.checkNotNullParameter(sectionSupportingText, "sectionSupportingText");
        Intrinsics.checkNotNullParameter(onSelect, "onSelect");
        composer.startRestartGroup(-1167728424);
        // Bit 0 of the mask is the force-recompose bit. Each parameter owns a 3-bit slot above it:
        // slot k holds 2<<3k when the composer reports the value unchanged and 4<<3k when it
        // changed. For example, modifier sits in slot 3, giving 1024 or 2048.
        int dirty = (composer.changed(selectedSection) ? 4 : 2) | changed | (composer.changedFloat(accentColor) ? 32 : 16) | (composer.changedFloat(mutedColor) ? 256 : 128) | (composer.changed(modifier) ? 2048 : 1024) | (composer.changedInstance(sectionSupportingText) ? 16384 : 8192) | (composer.changedInstance(onSelect) ? 131072 : 65536) | (composer.changedBoolean(compact) ? 1048576 : 524288) | (composer.changedBoolean(showDetail) ? 8388608 : 4194304) | (composer.changedBoolean(enabled) ? 67108864 : 33554432);
        // 306783379 selects bit 0 plus the "unchanged" bit of slots 0 through 9. Equality with
        // 306783378 means every slot is unchanged and no recompose was forced, which is the only
        // case where the body may be skipped.
        if ((dirty & 306783379) != 306783378 || !composer.getSkipping()) {
            // Remembered in this group, so the list state lasts as long as the group and is lost
            // if the group key above changes.
            NavigatorHost listState = NavigatorHost.remember(composer, 0);
            // (dirty >> 9) & 14 moves modifier's slot from bits 10–12 down to bits 1–3, so the
            // callee sees it as its first parameter. 3072 (6<<9) marks the callee's slot 3 as
            // static.
            CommonUtilsKt.DrawPaddedRow(modifier, null, false, CommonUtilsKt.rememberRetainedHandle(-556940606, new PrinterScreenContent(mutedColor, compact, selectedSection, accentColor, showDetail, enabled, listState, sectionSupportingText, onSelect, content), composer), composer, ((dirty >> 9) & 14) | 3072, 6);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Reruns this function with the original arguments and changed mask when only this
            // scope is invalidated.
            scope.updateBlock = new SectionItemRestart(selectedSection, accentColor, mutedColor, modifier, sectionSupportingText, onSelect, compact, showDetail, enabled, content, changed);
        }
    }

}
