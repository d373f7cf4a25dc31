package app.core;

/**
 * How a sign-in channel can be used here: through its installed app (NATIVE), by scanning a QR
 * code (QR), or not at all because it is not configured (UNAVAILABLE).
 */
public enum ChannelStatus {
    NATIVE,
    QR,
    UNAVAILABLE
}
