package app.core;

import androidx.compose.foundation.layout.LayoutWeightElement;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.Unit;
import androidx.compose.ui.Modifier;

/**
 * One instance backs two composable bodies; the shared fields hold different types per kind, so
 * each cast in h() must match the constructor that set kind.
 */
public final class DeckPanelLambda2 implements GR {
    // Selects which composable body h() runs.
    public final int kind;
    public final float maxHeight;
    public final boolean isLoading;
    public final Object state;
    public final Object extra;
    public final Object content;

    /**
     * Kind 0: state is a DocumentInfo that may be null, extra holds the ThemeColors, and content
     * holds the CloudAccount whose accepted version is compared.
     */
    public DeckPanelLambda2(DocumentInfo documentInfo, boolean isLoading, ThemeColors themeColors, CloudAccount cloudAccount, float maxHeight) {
        this.kind = 0;
        this.state = documentInfo;
        this.isLoading = isLoading;
        this.extra = themeColors;
        this.content = cloudAccount;
        this.maxHeight = maxHeight;
    }

    /**
     * Kind 1: state and extra are the colour and extra states, and content is the callback;
     * maxHeight feeds the 0.42 height cap below.
     */
    public DeckPanelLambda2(float maxHeight, boolean isLoading, MutableState colorState, MutableState extraState, BR callback) {
        this.kind = 1;
        this.maxHeight = maxHeight;
        this.isLoading = isLoading;
        this.state = colorState;
        this.extra = extraState;
        this.content = callback;
    }

    @Override
    public final Object h(Object receiver, Object composerArg, Object changedArg) {
        int kind = this.kind;
        Unit unit = a21.a;
        if (kind == 0) {
            // Kind 0 (the account page's legal and contact group) is in DeckPanelLambda2.2.java until DeckPanel, its icons and
            // SupportInfo.note are in the build.
            throw new UnsupportedOperationException("DeckPanelLambda2 kind " + kind);
        }
        Vj constraintsScope = new Vj(receiver);
        UiComposer composer2 = UiComposer.of(composerArg);
        int changed2 = ((Number) changedArg).intValue();
        q00.t(constraintsScope, "$this$BoxWithConstraints");
        // When the low three bits of changed2 are zero, 4 or 2 is merged in from
        // composer2.g(scope). Masking with 19 and comparing to 18 then picks composer2.A() or the
        // body.
        if ((((changed2 & 6) == 0 ? changed2 | (composer2.g(constraintsScope) ? 4 : 2) : changed2) & 19) == 18 && composer2.ag()) {
            composer2.A();
        } else {
            // Width, height and maxHeight are each clamped to at least zero before scaling.
            zH width = new zH(constraintsScope.b());
            float zero = 0;
            zH minWidth = new zH(zero);
            if (width.compareTo(minWidth) < 0) {
                width = minWidth;
            }
            zH scaledWidth = new zH(width.g * 0.9f);
            zH height = new zH(constraintsScope.a());
            zH minHeight = new zH(zero);
            if (height.compareTo(minHeight) < 0) {
                height = minHeight;
            }
            zH panelHeight = new zH(this.maxHeight);
            zH minPanelHeight = new zH(zero);
            if (panelHeight.compareTo(minPanelHeight) < 0) {
                panelHeight = minPanelHeight;
            }
            // Example: width 300, height 500 and maxHeight 800 give 270 from the width and a 336
            // cap on the height, so the size is 270, the smaller.
            zH heightCap = new zH(panelHeight.g * 0.42f);
            if (height.compareTo(heightCap) > 0) {
                height = heightCap;
            }
            zH size = scaledWidth.compareTo(height) > 0 ? height : scaledWidth;
            MutableState colorState = (MutableState) this.state;
            LightingColor color = (LightingColor) colorState.getValue();
            Modifier sizeModifier = androidx.compose.foundation.layout.b.n(Modifier.Companion, size.g);
            composer2.G(-469214011);
            MutableState extraState = (MutableState) this.extra;
            boolean statesChanged = composer2.g(colorState) | composer2.g(extraState);
            BR callback = (BR) this.content;
            boolean anyChanged = statesChanged | composer2.g(callback);
            // The toggle action is rebuilt only when a state or the callback changed, or the slot
            // holds Iv.a; otherwise the stored instance is reused.
            Object remembered = composer2.as();
            if (anyChanged || remembered == Iv.a) {
                remembered = new ColorToggleAction(callback, colorState, extraState);
                composer2.Q(remembered);
            }
            composer2.r(false);
            ProfileInstallerUtils.colorWheel(color, this.isLoading, sizeModifier, (BR) remembered, composer2, 0);
        }
        return a21.a;
    }
}
