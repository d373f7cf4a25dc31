package app.core;

import kotlin.coroutines.CoroutineContext.Element;
import kotlin.coroutines.CoroutineContext;

/**
 * Context element whose key depends on kind. Kind 0 reports the shared rootKey, and every other
 * kind is its own key. emptyElement has kind 1, so it is its own key.
 */
public final class KeyedElement implements Element, StateKey {

    public final int kind;

    public static final SentinelValue rootKey = new SentinelValue(9, false);
    public static final KeyedElement emptyElement = new KeyedElement(1);

    public KeyedElement(int kind) {
        this.kind = kind;
    }

    @Override
    public final Element minusKey(StateKey stateKey) {
        switch (this.kind) {
            case 0:
                return ProfileInstallerUtils.getElementForKey(this, stateKey);
            default:
                return ProfileInstallerUtils.getElementForKey(this, stateKey);
        }
    }

    @Override
    public final CoroutineContext interceptContinuation(CoroutineContext coroutineContext) {
        switch (this.kind) {
            case 0:
                return ProfileInstallerUtils.mergeContext(this, coroutineContext);
            default:
                return ProfileInstallerUtils.mergeContext(this, coroutineContext);
        }
    }

    @Override
    public final CoroutineContext getElement(StateKey stateKey) {
        switch (this.kind) {
            case 0:
                return ProfileInstallerUtils.minusElement(this, stateKey);
            default:
                return ProfileInstallerUtils.minusElement(this, stateKey);
        }
    }

    /**
     * Passes the incoming accumulator and this element to the action and returns the action's
     * result unchanged.
     */
    @Override
    public final Object fold(Object obj, ComposeContentAction composeContentAction) {
        switch (this.kind) {
            case 0:
                return composeContentAction.invoke(obj, this);
            default:
                return composeContentAction.invoke(obj, this);
        }
    }

    /**
     * Every kind-0 element returns the same rootKey instance.
     */
    @Override
    public final StateKey getKey() {
        switch (this.kind) {
            case 0:
                return rootKey;
            default:
                return this;
        }
    }
}
