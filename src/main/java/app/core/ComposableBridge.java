/*
 * Carries the arguments of one of two composable calls and replays that call when invoked with a
 * composer and an int. The constructor chosen fixes kind, and invoke uses kind to pick the target:
 * kind 0 calls ComposeHelpers.drawPrintTaskDetails, and any other kind calls
 * PrinterWorkbench.showJogPad. Several fields hold different types depending on kind, so each
 * branch casts them back to the types its own constructor stored.
 */
package app.core;

import androidx.compose.foundation.layout.LayoutWeightElement;

import androidx.compose.ui.Modifier;

public final class ComposableBridge implements BinaryFunction {
    /**
     * Set to 0 by the MotionPhotoInfo constructor and to 1 by the Modifier constructor; the casts
     * in invoke depend on this pairing.
     */
    public final int kind;
    public final Object content;
    public final float width;
    public final float height;
    public final boolean enabled;
    public final boolean visible;
    public final boolean focusable;
    public final boolean secure;
    /**
     * Holds a LayoutWeightElement for kind 0 and a String for kind 1.
     */
    public final Object label;
    public final ValueProvider leading;
    /**
     * Holds a ValueProvider for kind 0 and a BinaryFunction for kind 1.
     */
    public final kotlin.Function trailing;
    public final ValueProvider action;
    public final int changedFlags;
    public final int changedFlagsSecond;

    /**
     * Takes width, enabled and height in that order, unlike the other constructor; the
     * layoutWeight argument is stored in label and the valueProvider argument in trailing.
     */
    public ComposableBridge(final MotionPhotoInfo content, final float width, final boolean enabled, final float height, final LayoutWeightElement layoutWeight, final boolean visible, final boolean focusable, final boolean secure, final ValueProvider leading, final ValueProvider action, final ValueProvider valueProvider, final int changedFlags, final int changedFlagsSecond) {
        this.kind = 0;
        this.content = content;
        this.width = width;
        this.enabled = enabled;
        this.height = height;
        this.label = layoutWeight;
        this.visible = visible;
        this.focusable = focusable;
        this.secure = secure;
        this.leading = leading;
        this.action = action;
        this.trailing = valueProvider;
        this.changedFlags = changedFlags;
        this.changedFlagsSecond = changedFlagsSecond;
    }

    public ComposableBridge(final Modifier content, final float width, final float height, final boolean enabled, final boolean visible, final boolean focusable, final boolean secure, final String label, final ValueProvider leading, final BinaryFunction trailing, final ValueProvider action, final int changedFlags, final int changedFlagsSecond) {
        this.kind = 1;
        this.content = content;
        this.width = width;
        this.height = height;
        this.enabled = enabled;
        this.visible = visible;
        this.focusable = focusable;
        this.secure = secure;
        this.label = label;
        this.leading = leading;
        this.trailing = trailing;
        this.action = action;
        this.changedFlags = changedFlags;
        this.changedFlagsSecond = changedFlagsSecond;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.kind) {
            default: {
                final UiComposer composer = UiComposer.of(o);
                ((Number)o2).intValue();
                // changedFlags is ORed with 1 and passed through mixBits, while in this branch
                // changedFlagsSecond is passed on unchanged.
                final int n = CommonUtilsKt.mixBits(this.changedFlags | 0x1);
                final String s = (String)this.label;
                final ValueProvider action = this.action;
                final int n2 = this.changedFlagsSecond;
                PrinterWorkbench.showJogPad((Modifier)this.content, this.width, this.height, this.enabled, this.visible, this.focusable, this.secure, s, this.leading, (BinaryFunction)this.trailing, action, composer, n, n2);
                return UnitValue.INSTANCE;
            }
            case 0: {
                final UiComposer composer3 = UiComposer.of(o);
                ((Number)o2).intValue();
                final int n = CommonUtilsKt.mixBits(this.changedFlags | 0x1);
                // Unlike the other branch, the second flags word also goes through mixBits here.
                final int mixBits2 = CommonUtilsKt.mixBits(this.changedFlagsSecond);
                final LayoutWeightElement layoutWeight = (LayoutWeightElement)this.label;
                final ValueProvider action2 = this.action;
                final ValueProvider trailing2 = (ValueProvider)this.trailing;
                ComposeHelpers.drawPrintTaskDetails((MotionPhotoInfo)this.content, this.width, this.enabled, this.height, layoutWeight, this.visible, this.focusable, this.secure, this.leading, action2, trailing2, composer3, n, mixBits2);
                return UnitValue.INSTANCE;
            }
        }
    }
}
