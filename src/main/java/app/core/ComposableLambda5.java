package app.core;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import androidx.compose.ui.Modifier;

/**
 * Restart lambda for two composables. The variant picks which one runs, and the shared fields hold
 * different arguments for each variant.
 */
public final class ComposableLambda5 implements ComposeContentAction {
    public final int variant;
    public final int changed;
    public final int changed1;
    public final int changed2;
    public final Object fourth;
    public final ValueProvider callbackA;
    public final Object fifth;
    public final ValueProvider callbackB;
    public final Object sixth;
    public final ValueProvider callbackC;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean loading;
    public final boolean active;

    /**
     * Settings item (variant 1): first to third hold entry, text and material. fourth, fifth and
     * sixth hold the three labels, paired with callbackA, callbackB and callbackC.
     */
    public ComposableLambda5(String entry, String text, ImageVector material, Modifier modifier, boolean enabled, boolean loading, boolean active, String label, ValueProvider callback, String label1, ValueProvider callback1, String label2, ValueProvider callback2, int changed, int changed1, int changed2) {
        this.variant = 1;
        this.first = entry;
        this.second = text;
        this.third = material;
        this.modifier = modifier;
        this.enabled = enabled;
        this.loading = loading;
        this.active = active;
        this.fourth = label;
        this.callbackA = callback;
        this.fifth = label1;
        this.callbackB = callback1;
        this.sixth = label2;
        this.callbackC = callback2;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        switch(this.variant) {
            case 1: {
                ((Integer)changedFlags).intValue();
                // The labels are passed in label-then-callback order. The first flag word gets bit
                // 0 set before mixing; the third word is passed as is.
                SettingsSectionsKt.SettingsDetailItem(((String)this.first), ((String)this.second), ((ImageVector)this.third), this.modifier, this.enabled, this.loading, this.active, ((String)this.fourth), this.callbackA, ((String)this.fifth), this.callbackB, ((String)this.sixth), this.callbackC, (UiComposer.of(composer)), CommonUtilsKt.mixBits(this.changed | 1), CommonUtilsKt.mixBits(this.changed1), this.changed2);
                return Unit.INSTANCE;
            }
        }
        // Variant 0 (the motion bars) is in ComposableLambda5.2.java until the names it uses are joined.
        throw new UnsupportedOperationException("ComposableLambda5 variant " + this.variant);
    }
}
