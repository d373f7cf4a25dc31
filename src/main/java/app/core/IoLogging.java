// okio's file-private logger (JvmOkio.kt's Logger.getLogger("okio.Okio")) under the name SocketTimeout reads.
package app.core;

import java.util.logging.Logger;

public final class IoLogging {
    private IoLogging() {
    }

    public static final Logger logger = Logger.getLogger("okio.Okio");
}
