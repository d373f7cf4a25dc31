/*
 * Renders one of three button layouts for a dialog. The constructor that is used picks the layout
 * and records it in variant. The secondary and payload fields hold different types in each
 * variant, so invoke casts them by variant; these casts only hold because each constructor pairs
 * its argument types with its own variant number. Each branch leaves its group unchanged when the
 * change flags show no new input and the composer can skip, and every branch returns Unit.
 */
package app.core;

import androidx.compose.foundation.shape.RoundedCornerShape;

import kotlin.Unit;
import androidx.compose.ui.Modifier;

public final class AccountActionDialogContent implements ComposeContentAction {
    public final ValueProvider cancelAction;
    public final boolean busy;
    public final Object secondary;
    public final Object payload;
    /**
     * Variant 0 shows cancel plus a destructive confirm button, 1 shows a single styled button,
     * and any other value shows cancel plus a start-update button that needs a release.
     */
    public final int variant;

    /**
     * Variant 0: payload is the confirm button's label and secondary is that button's click
     * action.
     */
    public AccountActionDialogContent(ValueProvider cancelAction, boolean busy, String payload, ValueProvider secondary) {
        this.variant = 0;
        this.cancelAction = cancelAction;
        this.busy = busy;
        this.payload = payload;
        this.secondary = secondary;
    }

    /**
     * Variant 1: the tokens give the corner radius, the palette gives the colors, and cancelAction
     * is the click action of the only button.
     */
    public AccountActionDialogContent(DeckWorkbenchTokens tokens, boolean busy, Palette palette, ValueProvider cancelAction) {
        this.variant = 1;
        this.secondary = tokens;
        this.busy = busy;
        this.payload = palette;
        this.cancelAction = cancelAction;
    }

    /**
     * Variant 2: secondary starts the update, and payload is the release, which may be null.
     */
    public AccountActionDialogContent(ValueProvider cancelAction, boolean busy, ValueProvider secondary, AgentRelease payload) {
        this.variant = 2;
        this.cancelAction = cancelAction;
        this.busy = busy;
        this.secondary = secondary;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Modifier Modifier$Node2 = Modifier.Companion;
        Unit $changed$iv = Unit.INSTANCE;
        Object obj = this.secondary;
        Object obj2 = this.payload;
        boolean isSendEnabled = true;
        boolean z = this.busy;
        switch (this.variant) {
            case 0:
                UiComposer previous = UiComposer.of(composer);
                // Low bits equal to 2 mean no input changed, so while the composer is skipping,
                // the previous output is kept as it was.
                if ((((Number) changed).intValue() & 3) == 2 && previous.isSkipping()) {
                    previous.skipToGroupEnd();
                } else {
                    // Both buttons are disabled while busy, which stops a second confirm during a
                    // running action; the confirm button is also given busy as a separate
                    // argument.
                    boolean enable = !z;
                    ComposeComponents.ActionButton("取消", this.cancelAction, null, enable, ButtonStyle.GHOST, false, previous, 24582, 36);
                    // The test tag lets UI tests find the confirm button.
                    ComposeComponents.ActionButton((String) obj2, (ValueProvider) obj, AgentChecks.testTag(Modifier$Node2, "account-action-confirm"), enable, ButtonStyle.DESTRUCTIVE, this.busy, previous, 24960, 0);
                }
                return $changed$iv;
            case 1:
                DeckWorkbenchTokens mode = (DeckWorkbenchTokens) obj;
                UiComposer previous2 = UiComposer.of(composer);
                if ((((Number) changed).intValue() & 3) == 2 && previous2.isSkipping()) {
                    previous2.skipToGroupEnd();
                } else {
                    // The corner radius comes from the workbench tokens, so the button follows
                    // their shape settings.
                    RoundedCornerShape $this$copy2 = CornerSizes.uniform(mode.shapes.cornerRadius);
                    Theme paddings = PaddingDefaults.defaultPadding;
                    Palette this_ = (Palette) obj2;
                    // The enabled and disabled container and content colors all come from the
                    // palette.
                    ColorValues colors = PaddingDefaults.colors(this_.container, this_.content, this_.disabledContainer, this_.disabledContent, previous2, 0);
                    Modifier $this$semantics = androidx.compose.foundation.layout.b.i(Modifier$Node2, 48, 0.0f, 2);
                    ComposableContent2 validator = ComposeStaticTokens.chipStyle;
                    AgentChecks.button(this.cancelAction, $this$semantics, !z, $this$copy2, colors, null, null, null, validator, previous2, 805306416, 480);
                }
                return $changed$iv;
            default:
                UiComposer previous3 = UiComposer.of(composer);
                if ((((Number) changed).intValue() & 3) == 2 && previous3.isSkipping()) {
                    previous3.skipToGroupEnd();
                } else {
                    boolean enable2 = !z;
                    ComposeComponents.ActionButton("取消", this.cancelAction, null, enable2, ButtonStyle.GHOST, false, previous3, 24582, 36);
                    // Example: busy false with a release present leaves isSendEnabled true, while
                    // busy true or a null release sets it to false.
                    if (this.busy || ((AgentRelease) obj2) == null) {
                        isSendEnabled = false;
                    }
                    ComposeComponents.ActionButton("开始更新", (ValueProvider) obj, null, isSendEnabled, null, this.busy, previous3, 6, 20);
                }
                return $changed$iv;
        }
    }
}
