/*
 * Captures every argument of one SettingsSectionsKt.SettingsCard call so the card can be drawn
 * again later through i, which takes the composer and an Integer. Both id branches make the same
 * call, so id does not change the result.
 */
package app.core;
import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.ui.Modifier;
import kotlin.Unit;

public final class ConfirmDialogInvoker implements FR {
    public final int id;
    public final String title;
    public final ImageVector filamentSpec;
    public final Modifier modifier;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final ComposableContent2 content;
    public final ComposableContent2 extraContent;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * The last argument becomes id, while i2 and i3 keep the two flag values that are replayed on
     * each call.
     */
    public ConfirmDialogInvoker(String str, ImageVector filamentSpec, Modifier modifier, boolean z, boolean z2, ComposableContent2 content, ComposableContent2 composableContent2, int i2, int i3, int i4) {
        this.id = i4;
        this.title = str;
        this.filamentSpec = filamentSpec;
        this.modifier = modifier;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.content = content;
        this.extraContent = composableContent2;
        this.changedFlags = i2;
        this.defaultFlags = i3;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        switch (this.id) {
            case 0:
                // obj must be something UiComposer.of accepts, and obj2 must be an Integer or the
                // cast throws ClassCastException.
                UiComposer composer = UiComposer.of(obj);
                ((Integer) obj2).intValue();
                // The stored changedFlags always gets its lowest bit set before it goes to Mo.B,
                // and defaultFlags is passed on unchanged.
                int iUpdateChangedFlags = Mo.B(this.changedFlags | 1);
                int i2 = this.defaultFlags;
                SettingsSectionsKt.SettingsCard(this.title, this.filamentSpec, this.modifier, this.firstFlag, this.secondFlag, this.content, this.extraContent, composer, iUpdateChangedFlags, i2);
                return Unit.INSTANCE;
            default:
                UiComposer composer2 = UiComposer.of(obj);
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags2 = Mo.B(this.changedFlags | 1);
                int i3 = this.defaultFlags;
                SettingsSectionsKt.SettingsCard(this.title, this.filamentSpec, this.modifier, this.firstFlag, this.secondFlag, this.content, this.extraContent, composer2, iUpdateChangedFlags2, i3);
                return Unit.INSTANCE;
        }
    }
}
