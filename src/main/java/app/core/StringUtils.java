package app.core;

import kotlin.text.StringsKt;

// Kotlin's string extensions (kotlin.text.StringsKt) under the names the files call; trimText, trimmed and L are
// trim, isBlankString and isBlankText are isBlank, firstChar and lastChar are first and last.
public final class StringUtils {
    private StringUtils() {
    }

    /** StringsKt.indexOfAny over characters (the delimiter search of split). */
    public static int indexOfAny(CharSequence text, char[] chars, int startIndex, boolean ignoreCase) {
        return StringsKt.indexOfAny(text, chars, startIndex, ignoreCase);
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static boolean isBlankString(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static boolean isBlankText(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static boolean isNullOrEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static CharSequence trimText(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static CharSequence trimmed(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static CharSequence L(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** text followed by suffix (Kotlin's String plus). */
    public static String appendSuffix(String text, String suffix) {
        return text + suffix;
    }

    public static String trimEnd(String text, char... chars) {
        return StringsKt.trimEnd(text, chars);
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static String substringAfterLast(String text, char delimiter, String missingDelimiterValue) {
        return StringsKt.substringAfterLast(text, delimiter, missingDelimiterValue);
    }

    public static char firstChar(CharSequence text) {
        return StringsKt.first(text);
    }

    public static char lastChar(CharSequence text) {
        return StringsKt.last(text);
    }

    public static String removePrefix(String text, char prefix) {
        return StringsKt.removePrefix(text, String.valueOf(prefix));
    }

    public static boolean startsWithChar(CharSequence text, char c) {
        return StringsKt.startsWith(text, c, false);
    }

    public static String removePrefix(String text, CharSequence prefix) {
        return StringsKt.removePrefix(text, prefix);
    }

    public static boolean containsChar(CharSequence text, char c) {
        return StringsKt.contains(text, c, false);
    }

    public static java.util.List split(CharSequence text, char[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    public static String substringBefore(String text, char delimiter) {
        return StringsKt.substringBefore(text, delimiter, text);
    }

    /** indexOf with Kotlin's default-argument mask: ignoreCase is false unless the mask leaves it given. */
    public static int indexOf(CharSequence text, char c, int startIndex, int defaults) {
        return StringsKt.indexOf(text, c, (defaults & 2) != 0 ? 0 : startIndex, false);
    }

    public static String substringAfterLast(String text, char delimiter) {
        return StringsKt.substringAfterLast(text, delimiter, text);
    }

    public static String substringBeforeLast(String text, char delimiter, String missingDelimiterValue) {
        return StringsKt.substringBeforeLast(text, delimiter, missingDelimiterValue);
    }

    public static boolean containsIgnoreCase(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    /** trim. */
    public static CharSequence normalizeUrl(String text) {
        return StringsKt.trim(text);
    }

    /** trimEnd(char). */
    public static String removeTrailingChar(String text, char c) {
        return StringsKt.trimEnd(text, new char[]{c});
    }

    /** trimStart(char). */
    public static String removeLeadingChar(String text, char c) {
        return StringsKt.trimStart(text, new char[]{c});
    }

    /** Appends value and suffix, then returns the built string. */
    public static String finish(StringBuilder builder, Object value, Object suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** The data-class toString tail: appends value and end, then returns the text. */
    public static String appendAndClose(StringBuilder sb, int value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    /** CharSequence.isEmpty: no characters at all (a blank text is not empty). */
    public static boolean isEmptyValue(CharSequence text) {
        return text.length() == 0;
    }

    public static boolean contains(CharSequence text, char c) {
        return StringsKt.contains(text, c, false);
    }

    /** padStart with '0', as the callers pad hex digits. */
    public static String padStart(int length, String text) {
        return StringsKt.padStart(text, length, '0');
    }

    public static int lastIndex(CharSequence text) {
        return StringsKt.getLastIndex(text);
    }

    /** The text with every occurrence of c removed. */
    public static String stripChar(String text, char c) {
        return StringsKt.replace(text, String.valueOf(c), "", false);
    }

    public static String substringAfter(String text, char delimiter, String missingDelimiterValue) {
        return StringsKt.substringAfter(text, delimiter, missingDelimiterValue);
    }

    /** substringBeforeLast(marker): the text before the last marker, or all of it without one. */
    public static String trimMarker(String text, String marker) {
        return StringsKt.substringBeforeLast(text, marker, text);
    }

    /** indexOf(char) with Kotlin's default-argument mask: bit 2 leaves startIndex at 0; ignoreCase is false. */
    public static int indexOfChar(CharSequence text, char c, int startIndex, int defaults) {
        return StringsKt.indexOf(text, c, (defaults & 2) != 0 ? 0 : startIndex, false);
    }

    /** lastIndexOf(char) with Kotlin's default-argument mask: bit 2 leaves startIndex at the last index; ignoreCase is false. */
    public static int lastIndexOfChar(CharSequence text, char c, int startIndex, int defaults) {
        return StringsKt.lastIndexOf(text, c, (defaults & 2) != 0 ? StringsKt.getLastIndex(text) : startIndex, false);
    }

    /** take(n): the first n characters (all of them when shorter). */
    public static String truncate(int n, String text) {
        return StringsKt.take(text, n);
    }

    public static String trimIndent(String text) {
        return StringsKt.trimIndent(text);
    }

    public static boolean startsWith(CharSequence text, char c) {
        return StringsKt.startsWith(text, c, false);
    }

    public static boolean regionMatches(CharSequence text, int thisOffset, CharSequence other, int otherOffset, int length, boolean ignoreCase) {
        return StringsKt.regionMatches(text, thisOffset, other, otherOffset, length, ignoreCase);
    }

    /** isNullOrEmpty under the name the file list calls. */
    public static boolean isEmptyText(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** A string template of three parts (the compiled "$a$b$c"). */
    public static String concat(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }

    /** builder.append(text).append(c).toString(): the tail of a compiled toString. */
    public static String appendStringChar(StringBuilder builder, String text, char c) {
        builder.append(text);
        builder.append(c);
        return builder.toString();
    }

    public static String removeSurrounding(String text, CharSequence prefix, CharSequence suffix) {
        return StringsKt.removeSurrounding(text, prefix, suffix);
    }

    /** substringAfterLast(delimiter, missingDelimiterValue) under its obfuscated name. */
    public static String F(String text, char delimiter, String missingDelimiterValue) {
        return StringsKt.substringAfterLast(text, delimiter, missingDelimiterValue);
    }

    /** isBlank under its obfuscated name. */
    public static boolean ap(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
