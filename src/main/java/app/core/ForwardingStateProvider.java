/*
 * A StateSource that asks the ViewState to resolve its current source on every call and forwards
 * get and peek to it. The other fields are set up here but not read by either method.
 */
package app.core;

public final class ForwardingStateProvider implements StateSource {

    public UiState uiState;
    public final ViewState provider;

    public final MutableFlow stateFlow;
    public final RippleStateMap buffer;

    public ForwardingStateProvider(ViewState viewState, UiState uiState) {
        this.provider = viewState;
        this.uiState = uiState;
        this.stateFlow = Async.wrap(new SizeUtils(0L));
        long[] emptyValues = EmptyLongs.values;
        this.buffer = new RippleStateMap();
    }

    @Override // app.core.StateSource
    public final Object get() {
        // Nothing is cached, so a change in what provider resolves to takes effect on the next
        // call.
        return this.provider.resolve().get();
    }

    @Override // app.core.StateSource
    public final Object peek() {
        return this.provider.resolve().peek();
    }
}
