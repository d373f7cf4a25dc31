// The account settings section that a status or log line belongs to (profile, security, cloud); the profile section is the default.
package app.core;

public enum LogSource {
    PROFILE,
    SECURITY,
    CLOUD
}
