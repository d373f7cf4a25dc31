/*
 * A ColorTransform whose transformColor returns each packed long color unchanged, whatever source,
 * destination and intent it was given.
 */
package app.core;

public final class IdentityClock extends ColorTransform {
    public IdentityClock(ColorSpace source, ColorSpace destination, int intent) {
        super(source, destination, intent);
    }

    @Override
    public final long transformColor(long l) {
        return l;
    }
}
