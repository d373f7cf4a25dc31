package app.core;

/**
 * The lock of a MotionControlAvailability snapshot, compared by identity; no file reads anything of it.
 */
public interface MotionControlLock {
}
