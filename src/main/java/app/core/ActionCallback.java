/*
 * Compose disposal callback that undoes an effect on an AuthStateViewModel, with the constructor's
 * kind choosing what is undone. Kind 0 clears the view model's active flag. Any other kind sets
 * the device group's state flow to a PrinterRuntimeVisibility built from two false flags.
 */
package app.core;

import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.compose.runtime.DisposableEffectResult;

public final class ActionCallback implements DisposableEffectResult {
	public final int kind;
	public final AuthStateViewModel viewModel;

	public ActionCallback(AuthStateViewModel viewModel, int classKind) {
		this.kind = classKind;
		this.viewModel = viewModel;
	}

	@Override
	public final void dispose() {
		switch(kind) {
			case 0:
				this.viewModel.setActive(false);
				return;
			default:
				AuthStateViewModel viewModel = this.viewModel;
				PrinterRuntimeVisibility visibility = new PrinterRuntimeVisibility(false, false);
				DeviceGroup group = viewModel.deviceGroup;
				// The getClass() calls act as null checks, so a null group or state throws
				// NullPointerException before setValue runs.
				group.getClass();
				MutableStateFlow state = (MutableStateFlow)group.state;

				state.getClass();

				state.setValue(visibility);
		}
	}
}
