package app.core;

/**
 * Color read through a lazy state property, so each read reflects the state's current value.
 */
public final class ObservedColor implements ColorSource, ModelProvider {
	public final LazyValueProperty state;

	public ObservedColor(LazyValueProperty valueProperty) {
		this.state = valueProperty;
	}

	@Override
	public final long getColor() {
		return ColorValue.unbox(this.state.get());
	}

	@Override
	public final FunctionRef getContent() {
		return this.state;
	}

	@Override
	public final boolean equals(Object obj) {
		// Equal to any object that is both a ColorSource and a ModelProvider whose content equals
		// this state. hashCode uses the same state, which keeps the two consistent.
		if (obj instanceof ColorSource && obj instanceof ModelProvider) {
			FunctionRef content = ((ModelProvider) obj).getContent();
			return this.state.equals(content);
		}
		return false;
	}

	@Override
	public final int hashCode() {
		return this.state.hashCode();
	}
}
