// Why a feature is unavailable (ACCESS_OFFLINE: the app's access cannot be checked while offline).
package app.core;

public enum UnavailableReason {
    ACCESS_OFFLINE
}
