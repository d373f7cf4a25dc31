package app.core;

import java.nio.charset.Charset;
import kotlin.text.Charsets;

// Kotlin's kotlin.text.Charsets under an obfuscated name: a is UTF_8.
public final class No {
    public static final Charset a = Charsets.UTF_8;

    private No() {
    }
}
