package app.core;

/**
 * What an OrderedItem carries beside its order; nothing reads anything of it.
 */
public interface ItemPayload {
}
