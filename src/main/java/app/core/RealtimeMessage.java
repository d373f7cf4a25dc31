package app.core;

/**
 * A message parsed from the Moonraker realtime websocket: a status update, a notification, the
 * close of the stream, or nothing to apply.
 */
public interface RealtimeMessage {
}
