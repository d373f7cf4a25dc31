/*
 * Declares a range match against an emoji rasterizer token and a value getter.
 */
package app.core;

public interface CharSequenceMatcher {
    boolean matches(CharSequence input, int start, int end, androidx.emoji2.text.TypefaceEmojiRasterizer token);

    Object getValue2();
}
