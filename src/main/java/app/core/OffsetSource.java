package app.core;

/**
 * Gives a packed long for a flag; DelegatedLong reads its colour value from it on every call.
 */
public interface OffsetSource {
    long offset(boolean z);
}
