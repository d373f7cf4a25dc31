/*
 * Callback taking a Throwable that clears one pending token on a Connection if that token is still
 * the one captured in guard. Kind 0 clears signInToken, kind 1 restConfigToken, and any other kind
 * refreshToken. Each branch runs under store.lock inside a nestable update: the outermost call
 * copies the state flow value into savedState and bumps depth for the body. Afterwards it restores
 * depth and writes savedState back into the flow. The three branches differ only in which token
 * field they read and clear.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class StateRestoreHandler implements Callback {
    /**
     * Selects the token field; every value other than 0 and 1 selects refreshToken.
     */
    public final int kind;
    public final Connection store;
    /**
     * A shared reference cell whose element is compared with the token field, so whatever stored
     * the token must have put that same object in this cell.
     */
    public final Ref.ObjectRef guard;

    public StateRestoreHandler(Connection store, Ref.ObjectRef guard, int kind) {
        this.kind = kind;
        this.store = store;
        this.guard = guard;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.kind) {
            case 0: {
                Connection store = this.store;
                Ref.ObjectRef guard = this.guard;
                Throwable cause = (Throwable) object;
                // Holding store.lock across the check, the clear and the write-back keeps other
                // writers that also take this lock from changing the token or state in between.
                synchronized (store.lock) {
                    int outermost;
                    // depth counts nested updates on this lock, and 0 means this call is
                    // outermost, so only it copies and later publishes the state. A call entered
                    // at depth 2 runs its body at depth 3 and returns to 2 without touching the
                    // flow.
                    if (store.depth == 0) {
                        outermost = 1;
                    } else {
                        outermost = 0;
                    }
                    if (outermost != 0) {
                        store.savedState = (PrinterSessionState) store.stateFlow.getValue();
                    }
                    // previousDepth holds the value before the increment, for example 0 while
                    // depth becomes 1, and is written back after the body.
                    int previousDepth = store.depth++;
                    try {
                        // The comparison is by identity, so a token replaced by a different object
                        // after guard was set is left in place.
                        if (store.signInToken == guard.element) {
                            store.signInToken = null;
                        }
                    } catch (Throwable failure) {
                        store.depth--;
                        if (outermost != 0) {
                            PrinterSessionState pending = store.savedState;
                            // A null savedState here throws IllegalArgumentException with
                            // "Required value was null." instead of writing null into the flow.
                            if (pending == null) {
                                throw new IllegalArgumentException("Required value was null.");
                            }
                            store.savedState = null;
                            MutableStateFlow cell = store.stateFlow;
                            Object current;
                            // compareAndSet retries until no other writer changed the flow between
                            // the read and the swap; the value read serves only as the expected
                            // value.
                            do {
                                Object value;
                                current = value = cell.getValue();
                                PrinterSessionState state = (PrinterSessionState) value;
                            } while (!cell.compareAndSet(current, pending));
                        }
                        throw failure;
                    }
                    store.depth = previousDepth;
                    if (outermost != 0) {
                        PrinterSessionState pending = store.savedState;
                        if (pending == null) {
                            throw new IllegalArgumentException("Required value was null.");
                        }
                        // savedState is cleared before publishing, so the next outermost update
                        // starts with no leftover copy.
                        store.savedState = null;
                        MutableStateFlow cell = store.stateFlow;
                        Object current;
                        do {
                            Object value;
                            current = value = cell.getValue();
                            PrinterSessionState state = (PrinterSessionState) value;
                        } while (!cell.compareAndSet(current, pending));
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Connection store = this.store;
                Ref.ObjectRef guard = this.guard;
                Throwable cause = (Throwable) object;
                synchronized (store.lock) {
                    int outermost;
                    if (store.depth == 0) {
                        outermost = 1;
                    } else {
                        outermost = 0;
                    }
                    if (outermost != 0) {
                        store.savedState = (PrinterSessionState) store.stateFlow.getValue();
                    }
                    int previousDepth = store.depth++;
                    try {
                        // Same pattern as kind 0, but for restConfigToken.
                        if (store.restConfigToken == guard.element) {
                            store.restConfigToken = null;
                        }
                    } catch (Throwable failure) {
                        store.depth--;
                        if (outermost != 0) {
                            PrinterSessionState pending = store.savedState;
                            if (pending == null) {
                                throw new IllegalArgumentException("Required value was null.");
                            }
                            store.savedState = null;
                            MutableStateFlow cell = store.stateFlow;
                            Object current;
                            do {
                                Object value;
                                current = value = cell.getValue();
                                PrinterSessionState state = (PrinterSessionState) value;
                            } while (!cell.compareAndSet(current, pending));
                        }
                        throw failure;
                    }
                    store.depth = previousDepth;
                    if (outermost != 0) {
                        PrinterSessionState pending = store.savedState;
                        if (pending == null) {
                            throw new IllegalArgumentException("Required value was null.");
                        }
                        store.savedState = null;
                        MutableStateFlow cell = store.stateFlow;
                        Object current;
                        do {
                            Object value;
                            current = value = cell.getValue();
                            PrinterSessionState state = (PrinterSessionState) value;
                        } while (!cell.compareAndSet(current, pending));
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                Connection store = this.store;
                Ref.ObjectRef guard = this.guard;
                Throwable cause = (Throwable) object;
                synchronized (store.lock) {
                    int outermost;
                    if (store.depth == 0) {
                        outermost = 1;
                    } else {
                        outermost = 0;
                    }
                    if (outermost != 0) {
                        store.savedState = (PrinterSessionState) store.stateFlow.getValue();
                    }
                    int previousDepth = store.depth++;
                    try {
                        // Same pattern as kind 0, but for refreshToken, which every kind other
                        // than 0 and 1 uses.
                        if (store.refreshToken == guard.element) {
                            store.refreshToken = null;
                        }
                    } catch (Throwable failure) {
                        store.depth--;
                        if (outermost != 0) {
                            PrinterSessionState pending = store.savedState;
                            if (pending == null) {
                                throw new IllegalArgumentException("Required value was null.");
                            }
                            store.savedState = null;
                            MutableStateFlow cell = store.stateFlow;
                            Object current;
                            do {
                                Object value;
                                current = value = cell.getValue();
                                PrinterSessionState state = (PrinterSessionState) value;
                            } while (!cell.compareAndSet(current, pending));
                        }
                        throw failure;
                    }
                    store.depth = previousDepth;
                    if (outermost != 0) {
                        PrinterSessionState pending = store.savedState;
                        if (pending == null) {
                            throw new IllegalArgumentException("Required value was null.");
                        }
                        store.savedState = null;
                        MutableStateFlow cell = store.stateFlow;
                        Object current;
                        do {
                            Object value;
                            current = value = cell.getValue();
                            PrinterSessionState state = (PrinterSessionState) value;
                        } while (!cell.compareAndSet(current, pending));
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
