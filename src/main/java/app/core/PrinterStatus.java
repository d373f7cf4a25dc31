/*
 * Interface for reading a response, which may throw IOException, and for reading flags, length and
 * position as ints.
 */
package app.core;

public interface PrinterStatus {
    String readResponse() throws java.io.IOException;

    int getFlags();

    int getLength();

    int getPosition();
}
