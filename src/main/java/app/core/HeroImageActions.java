/*
 * Composable button row whose layout is chosen by kind. The two constructors take the same types
 * in a different order, and that order alone picks the kind. Both branches skip the group when the
 * composer reports nothing changed; otherwise they emit two action buttons.
 */
package app.core;

import kotlin.Unit;
import androidx.compose.ui.Modifier;

/**
 * kind 0: hero image reset/select buttons; kind 1: cancel/release buttons.
 */
public final class HeroImageActions implements ComposeContentAction {
	public final int kind;
	public final ValueProvider resetAction;
	public final boolean resetEnabled;
	public final ValueProvider selectAction;
	public final boolean selectEnabled;

	public HeroImageActions(ValueProvider resetAction, boolean resetEnabled, boolean selectEnabled, ValueProvider selectAction) {
		this.kind = 0;
		this.resetAction = resetAction;
		this.resetEnabled = resetEnabled;
		this.selectEnabled = selectEnabled;
		this.selectAction = selectAction;
	}

	/**
	 * Unlike the first constructor, the provider comes before the last boolean, so overload
	 * resolution on the argument order selects kind 1.
	 */
	public HeroImageActions(ValueProvider resetAction, boolean resetEnabled, ValueProvider selectAction, boolean selectEnabled) {
		this.kind = 1;
		this.resetAction = resetAction;
		this.resetEnabled = resetEnabled;
		this.selectAction = selectAction;
		this.selectEnabled = selectEnabled;
	}

	@Override
	public final Object invoke(Object composerValue, Object changedValue) {
		switch (this.kind) {
			case 0: {
				UiComposer composer = UiComposer.of(composerValue);
				// When the low two bits of changed equal 2 and the composer is skipping, the
				// earlier output is kept and no buttons are emitted.
				if ((((Number) changedValue).intValue() & 3) == 2 && composer.getSkipping()) {
					composer.skipToGroupEnd();
				} else {
					ButtonStyle ghostStyle = ButtonStyle.GHOST;
					Modifier baseModifier = Modifier.Companion;
					Modifier resetModifier = AgentChecks.testTag(baseModifier, "home-hero-image-reset");
					ComposeComponents.ActionButton("恢复默认", this.resetAction, resetModifier, this.resetEnabled, ghostStyle, false, composer, 24966, 32);
					// The select button is enabled only while selectEnabled is false.
					// selectEnabled also goes into the sixth argument, where the reset button
					// passes false.
					boolean selectButtonEnabled = !this.selectEnabled;
					Modifier selectModifier = AgentChecks.testTag(baseModifier, "home-hero-image-select");
					ComposeComponents.ActionButton("选择图片", this.selectAction, selectModifier, selectButtonEnabled, null, this.selectEnabled, composer, 390, 16);
				}

				return Unit.INSTANCE;
			}
			default: {
				UiComposer composer = UiComposer.of(composerValue);
				if ((((Number) changedValue).intValue() & 3) == 2 && composer.getSkipping()) {
					composer.skipToGroupEnd();
				} else {
					// In kind 1, resetEnabled acts as a busy flag. With resetEnabled false and
					// selectEnabled true, both buttons are enabled; with resetEnabled true, both
					// are disabled.
					boolean busy = this.resetEnabled;
					ButtonStyle ghostStyle = ButtonStyle.GHOST;
					ComposeComponents.ActionButton("取消", this.resetAction, null, !busy, ghostStyle, false, composer, 24582, 36);
					// Release needs selectEnabled true and busy false. Cancel depends only on
					// busy.
					boolean releaseEnabled = this.selectEnabled && !busy;
					ButtonStyle destructiveStyle = ButtonStyle.DESTRUCTIVE;
					ComposeComponents.ActionButton("释放", this.selectAction, null, releaseEnabled, destructiveStyle, false, composer, 24582, 36);
				}

				return Unit.INSTANCE;
			}
		}
	}
}
