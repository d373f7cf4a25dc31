package app.core;

/**
 * A command for the active printer connection: its request id, the time after which it must not be
 * sent, and the printer profile it was issued for (null when any printer may take it).
 */
public interface PrinterCommand {
    String getRequestId();

    long getExpiresAtMillis();

    String getExpectedProfileId();
}
