package app.core;

import app.core.mC0;

/**
 * One-method contract; implementers return the current focus rectangle as an mC0.
 */
public interface EmbeddedViewFocusProvider {
    mC0 getEmbeddedViewFocusRect();
}
