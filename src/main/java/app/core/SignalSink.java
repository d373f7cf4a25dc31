package app.core;

/**
 * A {@link Signal} that can also be bound to a {@link ScaleScope}.
 */
public interface SignalSink extends Signal, androidx.compose.ui.node.SemanticsModifierNode {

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

  // The served SemanticsModifierNode's members under the names above: the runtime calls these.
  @Override
  default void applySemantics(androidx.compose.ui.semantics.SemanticsPropertyReceiver receiver) {
    bind(ScaleScope.of(receiver));
  }

  @Override
  default boolean getShouldClearDescendantSemantics() {
    return isTransient();
  }

  @Override
  default boolean getShouldMergeDescendantSemantics() {
    return isPersistent();
  }

  @Override
  default boolean isImportantForBounds() {
    return isEnabled();
  }
}
