/*
 * An IOException that passes its message and cause straight to the superclass.
 */
package app.core;

import java.io.IOException;

public final class ProviderException2 extends IOException {
    public ProviderException2(String msg, Throwable cause) {
        super(msg, cause);
    }
}
