/*
 * Captured call to CardContents.TemperatureControlCard. The constructor stores every argument, and
 * each invoke replays them with the composer passed in.
 */
package app.core;

import kotlin.Unit;
import androidx.compose.ui.Modifier;

public final class StyledTextItem implements ComposeContentAction {
    public final String text;
    public final SyncCallback style;
    public final HeaterComponent fontFamily;
    public final int overflow;
    public final boolean singleLine;
    public final boolean autoSize;
    public final boolean enabled;
    public final DashboardSize colorProvider;
    public final float lineHeight;
    public final float letterSpacing;
    public final Modifier modifier;
    public final ValueProvider onStart;
    public final ValueProvider onEnd;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * The two ValueProvider parameters arrive as onEnd then onStart, and invoke passes them on in
     * that same order, so their positions are kept end to end.
     */
    public StyledTextItem(String str, SyncCallback syncCallback, HeaterComponent fontFamily, int overflow, boolean z, boolean z2, boolean z3, DashboardSize colorProvider, float lineHeight, float letterSpacing, Modifier modifier, ValueProvider onEnd, ValueProvider onStart, int changedFlags, int defaultFlags) {
        this.text = str;
        this.style = syncCallback;
        this.fontFamily = fontFamily;
        this.overflow = overflow;
        this.singleLine = z;
        this.autoSize = z2;
        this.enabled = z3;
        this.colorProvider = colorProvider;
        this.lineHeight = lineHeight;
        this.letterSpacing = letterSpacing;
        this.modifier = modifier;
        this.onStart = onStart;
        this.onEnd = onEnd;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = UiComposer.of(obj);
        ((Integer) obj2).getClass();
        // obj2 must be an Integer or the cast throws, and its value is not used. changedFlags gets
        // bit 1 forced on before mixing, while defaultFlags is mixed unchanged, so flags 4 become
        // 5.
        int mixBits = CommonUtilsKt.mixBits(this.changedFlags | 1);
        int mixBits2 = CommonUtilsKt.mixBits(this.defaultFlags);
        CardContents.TemperatureControlCard(this.text, this.style, this.fontFamily, this.overflow, this.singleLine, this.autoSize, this.enabled, this.colorProvider, this.lineHeight, this.letterSpacing, this.modifier, this.onEnd, this.onStart, composer, mixBits, mixBits2);
        return Unit.INSTANCE;
    }
}
