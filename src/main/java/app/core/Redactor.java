/*
 * Masks secrets and identifying details in free-form text, such as JSON, config lines or logs, by
 * swapping them for numbered placeholders like <redacted:secret:1>. redact drives the work in
 * three stages. First, redactNested walks quoted strings and replaces the values of secret-looking
 * keys, recursing into strings that hold escaped structures. Next, a second quote scan in redact
 * catches keys hidden behind unusual escaping. Last, a fixed series of regex passes handles secret
 * lines, auth headers, URLs, emails, MAC and IP addresses, hostnames, device IDs and opaque hex or
 * base64 runs. The placeholder map and redactionCount live on the instance, so repeated calls keep
 * giving a value the same placeholder.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Set;
import kotlin.text.Regex;

public final class Redactor {
    /**
     * Matches a whole line, case-insensitively and in multiline mode, where a key holding a secret
     * word, possibly with extra segments such as db_password_hash, is followed by : or =. Group 1
     * is everything up to the value and group 2 is the rest of the line. The lookbehinds reject a
     * key right after a quote or right after redacted:, so a marker such as <redacted:secret:1> is
     * not read as the key secret with the value 1>.
     */
    public static final Regex secretLinePattern = new Regex("(?im)^(.*?(?<![\"'])(?<!redacted:)\\b(?:[a-z0-9.-]+[_-])*(?:api[_-]?key|token|access[_-]?token|refresh[_-]?token|password|passwd|secret|authorization|cookie|client[_-]?secret|private[_-]?key|wifi[_-]?ssid)(?:[_-][a-z0-9.-]+)*\\s*[:=]\\s*)([^\\r\\n]+)$");
    /**
     * Uses the same key vocabulary, with no value and no line anchor. Callers use matches, so the
     * whole key must fit: client_secret and x-api-key match, but tokens_used does not, because a
     * suffix needs a _ or - separator.
     */
    public static final Regex secretKeyPattern = new Regex("(?i)(?:[a-z0-9.-]+[_-])*(?:api[_-]?key|token|access[_-]?token|refresh[_-]?token|password|passwd|secret|authorization|cookie|client[_-]?secret|private[_-]?key|wifi[_-]?ssid)(?:[_-][a-z0-9.-]+)*");
    /**
     * Recognises a placeholder that placeholderFor already issued, so redact leaves such a value
     * alone.
     */
    public static final Regex redactedMarkerPattern = new Regex("<redacted:[a-z]+:[0-9]+>");
    /**
     * The optional authorization: or authorization= prefix lets a match span the header name as
     * well as the scheme word and credential.
     */
    public static final Regex authHeaderPattern = new Regex("(?i)\\b(?:authorization\\s*[:=]\\s*)?(?:Bearer|Basic|Token|ApiKey)\\s+[A-Za-z0-9._~+/=-]+");
    /**
     * Any scheme of 2 to 32 characters, then ://, then everything up to whitespace, angle brackets
     * or quotes.
     */
    public static final Regex urlPattern = new Regex("(?i)\\b[a-z][a-z0-9+.-]{1,31}://[^\\s<>\\\"']+");
    public static final Regex emailPattern = new Regex("(?i)\\b[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,}\\b");
    public static final Regex macPattern = new Regex("(?i)\\b(?:[0-9a-f]{2}[:-]){5}[0-9a-f]{2}\\b");
    /**
     * The lookarounds keep a match from starting or ending inside a longer digit run, so
     * 1234.5.6.7 does not yield 234.5.6.7.
     */
    public static final Regex ipv4Pattern = new Regex("(?<![0-9])(?:[0-9]{1,3}\\.){3}[0-9]{1,3}(?![0-9])");
    /**
     * Takes two to seven colon-terminated hex groups plus an optional last group, but not inside a
     * longer run of hex digits and colons.
     */
    public static final Regex ipv6Pattern = new Regex("(?i)(?<![0-9a-f:])(?:[0-9a-f]{1,4}:){2,7}[0-9a-f]{0,4}(?![0-9a-f:])");
    /**
     * Group 1 holds the key up to the opening quote, group 2 the host and group 3 the closing
     * quote.
     */
    public static final Regex hostnameJsonPattern = new Regex("(?i)([\\\"]hostname[\\\"]\\s*:\\s*[\\\"])([^\\\"]+)([\\\"])");
    /**
     * Matches key = value or key: value at the start of a line. The value stops at whitespace, #
     * or ;, so a trailing comment stays outside group 2.
     */
    public static final Regex hostnameLinePattern = new Regex("(?im)^(\\s*(?:hostname|host_name)\\s*[:=]\\s*)([^\\s#;]+)");
    /**
     * Same shape as hostnameLinePattern, for device identifier keys such as canbus_uuid or
     * serial_number.
     */
    public static final Regex deviceIdLinePattern = new Regex("(?im)^(\\s*(?:canbus_uuid|device[_-]?id|machine[_-]?id|serial(?:_number)?|uuid)\\s*[:=]\\s*)([^\\s#;]+)");
    /**
     * Only RFC 4122 shaped UUIDs: the version digit is 1 to 5 and the variant digit is 8, 9, a or
     * b.
     */
    public static final Regex uuidPattern = new Regex("(?i)\\b[0-9a-f]{8}-[0-9a-f]{4}-[1-5][0-9a-f]{3}-[89ab][0-9a-f]{3}-[0-9a-f]{12}\\b");
    /**
     * Word-bounded runs of 32 or more hex digits.
     */
    public static final Regex hexOpaquePattern = new Regex("(?i)\\b[0-9a-f]{32,}\\b");
    /**
     * Runs of 40 or more base64 characters with up to two = pads, with no further base64 character
     * touching either side.
     */
    public static final Regex base64OpaquePattern = new Regex("(?<![A-Za-z0-9+/])[A-Za-z0-9+/]{40,}={0,2}(?![A-Za-z0-9+/])");
    /**
     * Running total for this instance. redact reports only how much this total grows during one
     * call.
     */
    public int redactionCount;
    /** Maps kind, a NUL separator and the lower-cased original value to the placeholder issued on first occurrence. */
    public final LinkedHashMap redactedValues = new LinkedHashMap();

    /** Returns the unescaped content of the quoted token ending before {@code end}, or null on a dangling backslash. */
    public static String unquoteSubstring(int start, String text, int end) {
        // start is the opening quote and end is one past the closing quote, as closingQuoteIndex
        // returns it, so both quotes are left out.
        String content = text.substring(start + 1, end - 1);
        ProfileInstallerUtils.requireNonNullNamed(content, "substring(...)");
        // Fast path: content without a backslash needs no decoding.
        if (!StringUtils.contains(content, '\\')) {
            return content;
        }
        StringBuilder sb = new StringBuilder(content.length());
        int pos = 0;
        while (pos < content.length()) {
            char ch = content.charAt(pos);
            if (ch != '\\') {
                sb.append(ch);
                pos++;
            } else {
                pos++;
                // A backslash as the last content character has nothing to escape, so the whole
                // token counts as undecodable.
                if (pos >= content.length()) {
                    return null;
                }
                char escaped = content.charAt(pos);
                // Handles the JSON escapes plus \'. Any other escaped character, such as \x,
                // decodes to that character and drops the backslash.
                if (escaped != '\"' && escaped != '\'' && escaped != '/' && escaped != '\\') {
                    if (escaped != 'b') {
                        if (escaped != 'f') {
                            if (escaped != 'n') {
                                if (escaped != 'r') {
                                    if (escaped != 't') {
                                        if (escaped == 'u') {
                                            Integer code = null;
                                            if (pos + 4 < content.length()) {
                                                String hex = content.substring(pos + 1, pos + 5);
                                                ProfileInstallerUtils.requireNonNullNamed(hex, "substring(...)");
                                                code = TextUtils2.parseIntOrNull(16, hex);
                                            }
                                            if (code == null) {
                                                sb.append('u');
                                            } else {
                                                sb.append((char) code.intValue());
                                                // Moves onto the last hex digit; the shared pos++
                                                // below steps past it.
                                                pos += 4;
                                            }
                                        } else {
                                            sb.append(escaped);
                                        }
                                    } else {
                                        sb.append('\t');
                                    }
                                } else {
                                    sb.append('\r');
                                }
                            } else {
                                sb.append('\n');
                            }
                        } else {
                            sb.append('\f');
                        }
                    } else {
                        sb.append('\b');
                    }
                } else {
                    sb.append(escaped);
                }
                pos++;
            }
        }
        return sb.toString();
    }

    public static String escapeQuoted(String text, char quote) {
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            if (ch == '\\') {
                sb.append("\\\\");
            } else if (ch == quote) {
                sb.append('\\');
                sb.append(quote);
            } else if (ch == '\b') {
                sb.append("\\b");
            } else if (ch == '\f') {
                sb.append("\\f");
            } else if (ch == '\n') {
                sb.append("\\n");
            } else if (ch == '\r') {
                sb.append("\\r");
            } else if (ch == '\t') {
                sb.append("\\t");
            } else if (ch < ' ') {
                sb.append("\\u");
                CommonUtilsKt.checkRadix(16);
                String hex = Integer.toString(ch, 16);
                ProfileInstallerUtils.requireNonNullNamed(hex, "toString(...)");
                sb.append(StringUtils.padStart(4, hex));
            } else {
                sb.append(ch);
            }
        }
        return sb.toString();
    }

    /** End of the current line, with trailing whitespace excluded. */
    public static int lineEnd(int start, String text) {
        int end = start;
        while (end < text.length() && text.charAt(end) != '\r' && text.charAt(end) != '\n') {
            end++;
        }
        // Trimming stops at start, so a line of only whitespace yields start itself.
        while (end > start && CommonUtilsKt.isWhitespaceOrSpace(text.charAt(end - 1))) {
            end--;
        }
        return end;
    }

    /** End of the value starting at {@code start}: a quoted string, a bracketed block or a bare token. */
    public static int valueEnd(int start, String text) {
        // Callers make sure start < text.length(). An unterminated quoted value runs to the end of
        // its line.
        char ch = text.charAt(start);
        if (ch == '\"' || ch == '\'') {
            Integer closeIndex = closingQuoteIndex(start, text);
            return closeIndex != null ? closeIndex.intValue() : lineEnd(start, text);
        }
        if (ch != '{' && ch != '[') {
            int end = start;
            // A bare token such as 42 or true ends at a comma, a closing bracket or a line break.
            // In a: 42 , b the value is 42, with the trailing space trimmed.
            while (end < text.length() && !ByteUtil.contains(new char[]{',', '}', ']', '\r', '\n'}, text.charAt(end))) {
                end++;
            }
            while (end > start && CommonUtilsKt.isWhitespaceOrSpace(text.charAt(end - 1))) {
                end--;
            }
            return end;
        }
        // Stack of closers still owed. For {"a":[1,2]} it holds } ] after the [, and the value
        // ends just past the final }, where the stack empties.
        ArrayList expectedClosers = Lists.arrayListOf(new Character[]{ch == '{' ? '}' : ']'});
        int pos = start + 1;
        while (pos < text.length()) {
            char current = text.charAt(pos);
            if (current != '\"' && current != '\'') {
                if (current == '[') {
                    expectedClosers.add(']');
                    pos++;
                } else if (current == '{') {
                    expectedClosers.add('}');
                    pos++;
                } else if (current == ']' || current == '}') {
                    Character expected = (Character) ListUtils.lastOrNull(expectedClosers);
                    // A closer that does not match the top of the stack means broken nesting, and
                    // the value falls back to the rest of the line.
                    if (expected == null || expected.charValue() != current) {
                        break;
                    }
                    expectedClosers.remove(Lists.lastIndex(expectedClosers));
                    pos++;
                    if (expectedClosers.isEmpty()) {
                        return pos;
                    }
                } else {
                    pos++;
                }
            } else {
                // Quoted sections are jumped over whole, so brackets inside strings are not
                // counted.
                Integer closeIndex = closingQuoteIndex(pos, text);
                if (closeIndex == null) {
                    break;
                }
                pos = closeIndex.intValue();
            }
        }
        // Reached on broken nesting, an unterminated quote or the end of text.
        return lineEnd(start, text);
    }

    /** Index just past the matching closing quote, or null if the line ends first. */
    public static Integer closingQuoteIndex(int start, String text) {
        // The opening character, a double or single quote, is the one that must close the string.
        char quote = text.charAt(start);
        int length = text.length();
        boolean escaped = false;
        for (int pos = start + 1; pos < length; pos++) {
            char ch = text.charAt(pos);
            // The character after a backslash never ends the string, even if it is the quote or a
            // line break.
            if (escaped) {
                escaped = false;
            } else if (ch == '\\') {
                escaped = true;
            } else {
                if (ch == quote) {
                    return Integer.valueOf(pos + 1);
                }
                // Strings do not span lines, so an unescaped line break means there is no closing
                // quote.
                if (ch == '\r' || ch == '\n') {
                    return null;
                }
            }
        }
        return null;
    }

    /**
     * Removes one pair of the given quote only when the text both starts and ends with it. A null
     * quote or text shorter than two characters comes back unchanged.
     */
    public static String stripQuotes(String text, Character quote) {
        if (quote != null && text.length() >= 2 && StringUtils.firstChar(text) == quote.charValue() && StringUtils.lastChar(text) == quote.charValue()) {
            text = text.substring(1, StringUtils.lastIndex(text));
            ProfileInstallerUtils.requireNonNullNamed(text, "substring(...)");
        }
        return text;
    }

    /**
     * Lookup ignores case, so Abc and ABC share a placeholder. A new value's number is one more
     * than the count of keys already stored for its kind. With two secrets stored, a third
     * distinct one becomes <redacted:secret:3>, while the first ip value still becomes
     * <redacted:ip:1>.
     */
    public final String placeholderFor(String kind, String value) {
        String key = Utils.joinThree(kind, "\0", value.toLowerCase(Locale.ROOT));
        Object placeholder = this.redactedValues.get(key);
        if (placeholder == null) {
            Set keys = this.redactedValues.keySet();
            ProfileInstallerUtils.requireNonNullNamed(keys, "<get-keys>(...)");
            Iterable iterable = (Iterable) keys;
            boolean isCollection = iterable instanceof Collection;
            int count = 0;
            if (!isCollection || !((Collection) iterable).isEmpty()) {
                for (String existing : (Iterable<String>) iterable) {
                    ProfileInstallerUtils.checkNotNull(existing);
                    // Adding the NUL keeps one kind's count from taking in another kind whose name
                    // merely begins with it. Each new value rescans every stored key, and an
                    // overflowing count throws instead of wrapping.
                    if (TextUtils2.startsWith(existing, kind.concat("\0"), false) && (count = count + 1) < 0) {
                        Lists.throwCountOverflow();
                        throw null;
                    }
                }
            }
            Object newPlaceholder = "<redacted:" + kind + ":" + (count + 1) + ">";
            this.redactedValues.put(key, newPlaceholder);
            placeholder = newPlaceholder;
        }
        return (String) placeholder;
    }

    /**
     * Runs the scans that understand keys and quoting first, then the regex passes over their
     * output. The returned count is redactionCount after minus before, so it covers every
     * increment made during this call, including any made while the passes run.
     */
    public final AiRedactionResult redact(String value) {
        ProfileInstallerUtils.checkNotNullParameter(value, "value");
        int countBefore = this.redactionCount;
        // redactNested replaces plain key/value secrets. Values it replaced reach the scan below
        // as markers.
        String text = redactNested(0, value);
        StringBuilder sb = new StringBuilder(text.length());
        int pos = 0;
        // copiedUpTo marks how far text has been copied into sb. sb is used only once a
        // replacement has moved it past 0.
        int copiedUpTo = 0;
        while (pos < text.length()) {
            char ch = text.charAt(pos);
            if (ch == '\"' || ch == '\'') {
                Integer closeIndex = closingQuoteIndex(pos, text);
                if (closeIndex != null) {
                    int afterQuote = closeIndex.intValue();
                    while (afterQuote < text.length() && CommonUtilsKt.isWhitespaceOrSpace(text.charAt(afterQuote))) {
                        afterQuote++;
                    }
                    int contentStart = pos + 1;
                    // raw is the undecoded content. unquoted is null when the content ends in a
                    // lone backslash.
                    String raw = text.substring(contentStart, closeIndex.intValue() - 1);
                    ProfileInstallerUtils.requireNonNullNamed(raw, "substring(...)");
                    String unquoted = unquoteSubstring(pos, text, closeIndex.intValue());
                    // Look for an escape sequence that is not a valid JSON escape
                    boolean badEscape;
                    int scan = 0;
                    while (true) {
                        if (scan >= raw.length()) {
                            badEscape = false;
                            break;
                        }
                        if (raw.charAt(scan) != '\\') {
                            scan++;
                            continue;
                        }
                        int next = scan + 1;
                        if (next < raw.length()) {
                            char escaped = raw.charAt(next);
                            if (escaped == '\"' || escaped == '\'' || escaped == '/' || escaped == '\\' || escaped == 'b'
                                    || escaped == 'f' || escaped == 'n' || escaped == 'r' || escaped == 't') {
                                scan += 2;
                                continue;
                            }
                            if (escaped == 'u' && scan + 5 < raw.length()) {
                                int hexStart = scan + 2;
                                scan += 6;
                                String hex = raw.substring(hexStart, scan);
                                ProfileInstallerUtils.requireNonNullNamed(hex, "substring(...)");
                                if (TextUtils2.parseIntOrNull(16, hex) != null) {
                                    continue;
                                }
                            }
                        }
                        badEscape = true;
                        break;
                    }
                    // No colon follows the closing quote, so this quoted token is not used as a
                    // key.
                    if (afterQuote >= text.length() || text.charAt(afterQuote) != ':') {
                        secretKey: {
                            // A bad escape skips the key check and falls past the labeled block to
                            // the line redaction.
                            if (!badEscape) {
                                int backslashes = 0;
                                // An odd run of backslashes before the quote means the quote is
                                // itself escaped, so no real string starts here.
                                for (int back = pos - 1; back >= 0 && text.charAt(back) == '\\'; back--) {
                                    backslashes++;
                                }
                                if (backslashes % 2 != 0 || !StringUtils.contains(raw, '\\')) {
                                    // Scanning resumes just after the opening quote, unlike
                                    // redactNested, which jumps the whole string. This way quotes
                                    // inside this token are tried as string starts of their own.
                                    pos = contentStart;
                                    continue;
                                }
                                // Two spellings are tried: the decoded text, and the raw text run
                                // through StringUtils.stripChar with a backslash. listOfNotNull
                                // drops the decoded one when it is null.
                                ArrayList candidates = (ArrayList) Lists.listOfNotNull(new String[]{unquoted, StringUtils.stripChar(raw, '\\')});
                                if (candidates.isEmpty()) {
                                    pos = contentStart;
                                    continue;
                                }
                                for (String candidate : (ArrayList<String>) candidates) {
                                    // Trim whitespace, quotes, backslashes and colons from both ends
                                    int end = candidate.length() - 1;
                                    int begin = 0;
                                    boolean beginFound = false;
                                    while (begin <= end) {
                                        char c = candidate.charAt(!beginFound ? begin : end);
                                        boolean trimmable = CommonUtilsKt.isWhitespaceOrSpace(c) || c == '\"' || c == '\''
                                                || c == '\\' || c == ':';
                                        if (!beginFound) {
                                            if (!trimmable) {
                                                beginFound = true;
                                            } else {
                                                begin++;
                                            }
                                        } else {
                                            if (!trimmable) {
                                                break;
                                            }
                                            end--;
                                        }
                                    }
                                    // The trimmed candidate must match the key pattern as a whole;
                                    // for example, \"token\": trims to token. A match leaves the
                                    // labeled block and goes to the line redaction.
                                    if (secretKeyPattern.matches(candidate.subSequence(begin, end + 1).toString())) {
                                        break secretKey;
                                    }
                                }
                                pos = contentStart;
                                continue;
                            }
                        }
                        // Everything from the opening quote to the line end, without trailing
                        // whitespace and key included, becomes one secret placeholder.
                        int end = lineEnd(pos, text);
                        sb.append((CharSequence) text, copiedUpTo, pos);
                        String rest = text.substring(pos, end);
                        ProfileInstallerUtils.requireNonNullNamed(rest, "substring(...)");
                        sb.append(placeholderFor("secret", rest));
                        this.redactionCount++;
                        pos = end;
                    } else {
                        // The value is replaced when the decoded key is a secret name or the key
                        // holds a bad escape. Otherwise scanning resumes inside the key.
                        if ((unquoted == null || !secretKeyPattern.matches(unquoted)) && !badEscape) {
                            pos = contentStart;
                            continue;
                        }
                        int valueStart = afterQuote + 1;
                        while (valueStart < text.length() && CommonUtilsKt.isWhitespaceOrSpace(text.charAt(valueStart))) {
                            valueStart++;
                        }
                        // A colon at the very end leaves no value, so scanning stops and the
                        // remainder is copied unchanged.
                        if (valueStart >= text.length()) {
                            break;
                        }
                        pos = valueEnd(valueStart, text);
                        // An empty bare value, as in "token": , gives pos == valueStart.
                        if (pos <= valueStart) {
                            pos = contentStart;
                            continue;
                        }
                        String valueText = text.substring(valueStart, pos);
                        ProfileInstallerUtils.requireNonNullNamed(valueText, "substring(...)");
                        char firstValueChar = StringUtils.firstChar(valueText);
                        Character quote = firstValueChar;
                        if (firstValueChar != '\"' && firstValueChar != '\'') {
                            quote = null;
                        }
                        String bare = stripQuotes(valueText, quote);
                        // A value redactNested already replaced is skipped without being copied or
                        // counted again. pos stays past it, and the later tail copy keeps the
                        // marker.
                        if (redactedMarkerPattern.matches(bare)) {
                            continue;
                        }
                        sb.append((CharSequence) text, copiedUpTo, valueStart);
                        // A bare or bracketed value gets double quotes around its placeholder; a
                        // quoted value keeps its own quote.
                        sb.append(quote != null ? quote.charValue() : '\"');
                        sb.append(placeholderFor("secret", bare));
                        sb.append(quote != null ? quote.charValue() : '\"');
                        this.redactionCount++;
                    }
                    copiedUpTo = pos;
                    continue;
                }
            }
            pos++;
        }
        String redacted = text;
        // Nonzero only after a replacement, since every replacement ends past index 0.
        if (copiedUpTo != 0) {
            sb.append((CharSequence) text, copiedUpTo, text.length());
            redacted = sb.toString();
            ProfileInstallerUtils.requireNonNullNamed(redacted, "toString(...)");
        }
        // Each pass runs over the previous pass's output, so later patterns also see placeholders
        // inserted earlier. Secret lines go first and the opaque runs go last. Only some passes
        // get a RedactionCallback, each with its own variant number.
        redacted = replaceMatches(redacted, secretLinePattern, "secret", new RedactionCallback(this, 0));
        redacted = replaceMatches(redacted, authHeaderPattern, "authorization", null);
        redacted = replaceMatches(redacted, urlPattern, "url", null);
        redacted = replaceMatches(redacted, emailPattern, "email", null);
        redacted = replaceMatches(redacted, macPattern, "mac", null);
        redacted = replaceMatches(redacted, ipv4Pattern, "ip", new RedactionCallback(this, 1));
        redacted = replaceMatches(redacted, ipv6Pattern, "ip", null);
        redacted = replaceMatches(redacted, hostnameJsonPattern, "hostname", new RedactionCallback(this, 2));
        redacted = replaceMatches(redacted, hostnameLinePattern, "hostname", new RedactionCallback(this, 3));
        redacted = replaceMatches(redacted, deviceIdLinePattern, "device", new RedactionCallback(this, 4));
        redacted = replaceMatches(redacted, uuidPattern, "device", null);
        redacted = replaceMatches(redacted, hexOpaquePattern, "opaque", null);
        return new AiRedactionResult(replaceMatches(redacted, base64OpaquePattern, "opaque", null), this.redactionCount - countBefore);
    }

    /** Redacts values of secret keys and recurses into quoted strings up to depth 8. */
    public final String redactNested(int depth, String text) {
        StringBuilder sb = new StringBuilder(text.length());
        int pos = 0;
        int copiedUpTo = 0;
        while (pos < text.length()) {
            char ch = text.charAt(pos);
            if (ch == '\"' || ch == '\'') {
                Integer closeIndex = closingQuoteIndex(pos, text);
                if (closeIndex != null) {
                    int afterQuote = closeIndex.intValue();
                    while (afterQuote < text.length() && CommonUtilsKt.isWhitespaceOrSpace(text.charAt(afterQuote))) {
                        afterQuote++;
                    }
                    // A lone trailing backslash makes the string undecodable, so it is skipped
                    // whole.
                    String unquoted = unquoteSubstring(pos, text, closeIndex.intValue());
                    if (unquoted == null) {
                        pos = closeIndex.intValue();
                        continue;
                    }
                    // A colon after the closing quote makes this string a key, and valueEnd then
                    // bounds its value.
                    if (afterQuote < text.length() && text.charAt(afterQuote) == ':') {
                        int valueStart = afterQuote;
                        do {
                            valueStart++;
                        } while (valueStart < text.length() && CommonUtilsKt.isWhitespaceOrSpace(text.charAt(valueStart)));
                        // A colon at the end of the text leaves nothing to redact, so scanning
                        // stops.
                        if (valueStart >= text.length()) {
                            break;
                        }
                        pos = valueEnd(valueStart, text);
                        // An empty bare value makes scanning resume just past the key.
                        if (pos <= valueStart) {
                            pos = closeIndex.intValue();
                            continue;
                        }
                        String valueText = text.substring(valueStart, pos);
                        ProfileInstallerUtils.requireNonNullNamed(valueText, "substring(...)");
                        boolean isSecretKey = secretKeyPattern.matches(unquoted);
                        String replaced = null;
                        Character quote = null;
                        // For a non-secret key, a value counts as quoted only if it starts and
                        // ends with the same quote character. Its decoded content is then searched
                        // one level deeper.
                        if (!isSecretKey) {
                            char firstValueChar = StringUtils.firstChar(valueText);
                            Character valueQuote = firstValueChar;
                            if (firstValueChar == '\"' || firstValueChar == '\'') {
                                Character lastValueChar;
                                if (valueText.length() == 0) {
                                    lastValueChar = null;
                                } else {
                                    lastValueChar = valueText.charAt(valueText.length() - 1);
                                }
                                if (lastValueChar == null || lastValueChar.charValue() != firstValueChar) {
                                    valueQuote = null;
                                }
                            } else {
                                valueQuote = null;
                            }
                            String inner;
                            if (valueQuote != null) {
                                inner = unquoteSubstring(valueStart, text, pos);
                            } else {
                                inner = null;
                            }
                            if (inner != null) {
                                // A string found while scanning at depth 8 is replaced whole with
                                // a secret placeholder instead of being searched.
                                if (depth < 8) {
                                    replaced = redactNested(depth + 1, inner);
                                } else {
                                    this.redactionCount++;
                                    replaced = placeholderFor("secret", inner);
                                }
                            }
                            // Only a changed result is written back, re-escaped for the original
                            // quote. An unchanged value stays as it is in text.
                            if (valueQuote != null && inner != null && replaced != null && !replaced.equals(inner)) {
                                sb.append((CharSequence) text, copiedUpTo, valueStart);
                                sb.append(valueQuote.charValue());
                                sb.append(escapeQuoted(replaced, valueQuote.charValue()));
                                sb.append(valueQuote.charValue());
                                copiedUpTo = pos;
                            }
                            // Unquoted values are rescanned from after the key so nested structures are visited
                            if (valueQuote == null) {
                                pos = closeIndex.intValue();
                            }
                            continue;
                        }
                        // For a secret key, the whole value, whether quoted, bracketed or bare,
                        // becomes one placeholder. A bare true ends up as "<redacted:secret:N>".
                        char firstSecretChar = StringUtils.firstChar(valueText);
                        if (firstSecretChar == '\"' || firstSecretChar == '\'') {
                            quote = firstSecretChar;
                        }
                        sb.append((CharSequence) text, copiedUpTo, valueStart);
                        sb.append(quote != null ? quote.charValue() : '\"');
                        // Quotes are stripped first, so "abc" and abc map to the same placeholder.
                        sb.append(placeholderFor("secret", stripQuotes(valueText, quote)));
                        sb.append(quote != null ? quote.charValue() : '\"');
                        this.redactionCount++;
                        copiedUpTo = pos;
                        continue;
                    }
                    // A quoted string that is not a key, such as an array item or a document
                    // stored in a string, is decoded and searched. For example,
                    // "{\"token\":\"x\"}" decodes to {"token":"x"}, whose value is then replaced.
                    String nestedResult;
                    if (depth < 8) {
                        nestedResult = redactNested(depth + 1, unquoted);
                    } else {
                        this.redactionCount++;
                        nestedResult = placeholderFor("secret", unquoted);
                    }
                    // Only changed content is re-escaped and spliced in over the span from the
                    // opening to the closing quote.
                    if (!ProfileInstallerUtils.safeEquals(nestedResult, unquoted)) {
                        sb.append((CharSequence) text, copiedUpTo, pos);
                        sb.append(ch);
                        sb.append(escapeQuoted(nestedResult, ch));
                        sb.append(ch);
                        copiedUpTo = closeIndex.intValue();
                    }
                    pos = closeIndex.intValue();
                    continue;
                }
            }
            pos++;
        }
        // No replacement happened, so the original string is returned rather than a copy.
        if (copiedUpTo == 0) {
            return text;
        }
        sb.append((CharSequence) text, copiedUpTo, text.length());
        String result = sb.toString();
        ProfileInstallerUtils.requireNonNullNamed(result, "toString(...)");
        return result;
    }

    /**
     * Hands each match to an ActionHandler built from the callback (which may be null), this
     * redactor and the kind label.
     */
    public final String replaceMatches(String text, Regex pattern, String kind, Callback callback) {
        return pattern.replace(text, new ActionHandler(callback, this, kind, 0));
    }
}
