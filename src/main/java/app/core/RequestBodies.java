// OkHttp's RequestBody.create(String, MediaType), handing back the byte-array body the callers type as MacroPacket.
package app.core;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class RequestBodies {
    private RequestBodies() {
    }

    /** The text in the content type's charset (UTF-8, added to the type, when it names none). */
    public static MacroPacket create(String content, MediaType contentType) {
        MediaType finalType = RequestBody.create(content, contentType).contentType();
        Charset charset = finalType != null ? finalType.charset(StandardCharsets.UTF_8) : StandardCharsets.UTF_8;
        byte[] bytes = content.getBytes(charset);
        return new MacroPacket(finalType, bytes.length, bytes);
    }
}
