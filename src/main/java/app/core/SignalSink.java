package app.core;

/**
 * A {@link Signal} that can also be bound to a {@link ScaleScope}.
 */
public interface SignalSink extends Signal {

	default boolean isTransient() {
	  return false;
	}

	default boolean isPersistent(){
		return false;
	}
	default boolean isEnabled(){
		return true;
	}

  /**
   * The only abstract method; the three flags default to non-transient, non-persistent and
   * enabled.
   */
  void bind(ScaleScope density);
}
