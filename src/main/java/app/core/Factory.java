package app.core;

public interface Factory {
    /**
     * A single-method interface that produces a TransformResult for the given StyledText.
     */
    TransformResult create(StyledText text);
}
