// media3's ParserException under the name the RTSP, Ogg and HEIF parsers throw; opens its protected constructor.
package app.core;

import androidx.media3.common.ParserException;

public class HttpAuthException extends ParserException {
    public HttpAuthException(String message, Throwable cause, boolean contentIsMalformed, int dataType) {
        super(message, cause, contentIsMalformed, dataType);
    }

    /** As ParserException.createForUnsupportedContainerFeature: not malformed, media data. */
    public static HttpAuthException forMessage(String message) {
        return new HttpAuthException(message, null, false, 1);
    }

    /** As ParserException.createForMalformedContainer(message, null): malformed media data. */
    public static HttpAuthException createForMalformedContainer(String message) {
        return new HttpAuthException(message, null, true, 1);
    }
}
