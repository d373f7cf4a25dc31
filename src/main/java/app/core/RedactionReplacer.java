// The replace function Redactor.replaceMatches hands to Regex.replace: a match becomes the callback's text or the kind's placeholder.
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;

public final class RedactionReplacer implements Function1<MatchResult, CharSequence> {
    private final Callback callback;
    private final Redactor redactor;
    private final String kind;

    public RedactionReplacer(Callback callback, Redactor redactor, String kind) {
        this.callback = callback;
        this.redactor = redactor;
        this.kind = kind;
    }

    @Override
    public CharSequence invoke(MatchResult match) {
        String replaced = callback != null ? (String) callback.invoke(match) : null;
        String s = replaced != null ? replaced : redactor.placeholderFor(kind, match.getValue());
        // The counter counts only results that differ from the matched text.
        if (!Intrinsics.safeEquals(s, match.getValue())) {
            redactor.redactionCount++;
        }
        return s;
    }
}
