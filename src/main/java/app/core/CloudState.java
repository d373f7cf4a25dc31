package app.core;

/**
 * The cloud connection's state as the main screen shows it: CloudStateChecking while the cloud is
 * being checked, CloudStateIdle when there is nothing to report, CloudStateError with its reason.
 */
public interface CloudState {
}
