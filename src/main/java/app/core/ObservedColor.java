package app.core;

/**
 * Color read through a lazy state property, so each read reflects the state's current value.
 */
public final class ObservedColor extends ColorProducerBase implements ModelProvider {
	public final LazyValueProperty state;

	public ObservedColor(LazyValueProperty valueProperty) {
		this.state = valueProperty;
	}

	@Override
	public final long colorValue() {
		return ColorValue.unbox(this.state.get());
	}

	@Override
	public final kotlin.Function<?> getContent() {
		return this.state;
	}

	@Override
	public final boolean equals(Object obj) {
		// Equal to any object that is both a ColorProducer and a ModelProvider whose content equals
		// this state. hashCode uses the same state, which keeps the two consistent.
		if (obj instanceof androidx.compose.ui.graphics.ColorProducer && obj instanceof ModelProvider) {
			kotlin.Function<?> content = ((ModelProvider) obj).getContent();
			return this.state.equals(content);
		}
		return false;
	}

	@Override
	public final int hashCode() {
		return this.state.hashCode();
	}
}
