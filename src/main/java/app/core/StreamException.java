/*
 * An IOException subclass adding no fields, constructors or methods of its own.
 */
package app.core;

import java.io.IOException;

public final class StreamException extends IOException {
}
