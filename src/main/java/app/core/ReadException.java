/*
 * An IOException subtype that carries only a message.
 */
package app.core;

import java.io.IOException;

public final class ReadException extends IOException {
    public ReadException(String s) {
        super(s);
    }
}
