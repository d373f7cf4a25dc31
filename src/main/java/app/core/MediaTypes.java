// OkHttp's media-type pattern ("type/subtype" of RFC 7230 tokens): the code reads it where it builds a MediaType, as OkHttp's MediaType.Companion does.
package app.core;

import java.util.regex.Pattern;

public final class MediaTypes {
    private static final String TOKEN = "([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)";

    /** type "/" subtype, each an RFC 7230 token. */
    public static final Pattern PATTERN = Pattern.compile(TOKEN + "/" + TOKEN);

    private MediaTypes() {
    }
}
