/*
 * Media data source exception that passes its message, IOException cause and int code straight to
 * DataSourceException.
 */
package app.core;

import androidx.media3.datasource.DataSourceException;
import java.io.IOException;

public final class NetworkException extends DataSourceException {
    public NetworkException(String str, IOException iOException, int i) {
        super(str, iOException, i);
    }
}
