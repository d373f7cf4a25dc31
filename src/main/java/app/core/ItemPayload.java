package app.core;

/**
 * What an OrderedItem carries beside its order; no file reads anything of it.
 */
public interface ItemPayload {
}
