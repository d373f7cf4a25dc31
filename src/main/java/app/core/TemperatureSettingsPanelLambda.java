/*
 * Stores the arguments of one ProgressRing call so that it can be run again with the same values
 * from a composer.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TemperatureSettingsPanelLambda implements Function2 {
	public final MotionPhotoInfo modifier;
	public final float width;
	public final boolean enabled;
	public final boolean showLabels;
	public final boolean showLegend;
	public final ValueProvider onClick;
	public final ValueProvider onLongClick;
	public final ValueProvider onDismiss;
	public final int flags;

	public TemperatureSettingsPanelLambda(MotionPhotoInfo motionPhotoInfo, float f, boolean z, boolean z2, boolean z3, ValueProvider valueProvider, ValueProvider valueProvider2, ValueProvider valueProvider3, int r11) {
		this.modifier = motionPhotoInfo;
		this.width = f;
		this.enabled = z;
		this.showLabels = z2;
		this.showLegend = z3;
		this.onClick = valueProvider;
		this.onLongClick = valueProvider2;
		this.onDismiss = valueProvider3;
		this.flags = r11;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		UiComposer composer = UiComposer.of(obj);
		((Integer) obj2).intValue();
		// The incoming int is ignored. The stored flags get their lowest bit set and are passed
		// through updateChangedFlags before the call.
		int changed = ComposableLambdas.updateChangedFlags(this.flags | 1);
		// Every stored field is passed to ProgressRing in constructor order, followed by the
		// composer and the adjusted flags.
		ComposeHelpers.ProgressRing(this.modifier, this.width, this.enabled, this.showLabels, this.showLegend, this.onClick, this.onLongClick, this.onDismiss, composer, changed);
		return Unit.INSTANCE;
	}
}
