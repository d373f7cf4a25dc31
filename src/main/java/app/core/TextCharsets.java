package app.core;

import java.nio.charset.Charset;
import kotlin.text.Charsets;

// Kotlin's kotlin.text.Charsets under the name the files read: DEFAULT (the charset Kotlin's String/ByteArray
// conversions use by default) and UTF_8 are UTF-8.
public final class TextCharsets {
    public static final Charset UTF_8 = Charsets.UTF_8;
    public static final Charset DEFAULT = Charsets.UTF_8;

    private TextCharsets() {
    }
}
