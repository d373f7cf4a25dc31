package app.core;

public interface CharSequenceMatcher {
    /**
     * Implementations decide whether the start-to-end span of input matches token.
     */
    boolean matches(CharSequence input, int start, int end, n11 token);

    Object getValue2();
}
