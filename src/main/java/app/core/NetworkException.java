package app.core;

import java.io.IOException;

/**
 * Transport failure caused by an I/O error; all three arguments go to the superclass unchanged.
 */
public final class NetworkException extends TransportException {
    public NetworkException(String str, IOException iOException, int i) {
        super(str, iOException, i);
    }
}
