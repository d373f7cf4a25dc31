package app.core;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class ActionCallback implements cH {
	public final int kind;
	public final AuthStateViewModel viewModel;

	public ActionCallback(AuthStateViewModel viewModel, int classKind) {
		this.kind = classKind;
		this.viewModel = viewModel;
	}

	@Override
	public final void a() {
		// Kind 0 deactivates the view model. Any other kind publishes a visibility with both flags
		// false.
		switch(kind) {
			case 0:
				this.viewModel.setActive(false);
				return;
			default:
				// The other kinds are in ActionCallback.2.java until the names they use are joined.
				throw new UnsupportedOperationException("ActionCallback kind " + kind);
		}
	}
}
