/*
 * An empty interface with no methods; it adds only a type.
 */
package app.core;

public interface PrinterMarker {
}
