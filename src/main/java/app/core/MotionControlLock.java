package app.core;

/**
 * The lock of a MotionControlAvailability snapshot, compared by identity; nothing reads anything of it.
 */
public interface MotionControlLock {
}
