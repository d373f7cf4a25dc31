package app.core;

import androidx.media3.exoplayer.ExoPlayer;

// Generic lambda bridge; the "kind" selects the handler.
public final class ActionHandler implements ClearTask {
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final int kind;

    /**
     * General form. The other constructors fix kind and place their arguments in the slots that
     * kind reads.
     */
    public ActionHandler(final Object primary, final Object secondary, final Object tertiary, final int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    @Override
    public final Object invoke(final Object o) {
        return a(o);
    }

    private final Object toggleSelection(Object o) {
        boolean checked = (Boolean) o;
        ((androidx.compose.runtime.MutableState) this.secondary).setValue(Boolean.FALSE);
        SyncRequest option = (SyncRequest) this.primary;
        androidx.compose.runtime.MutableState selected = (androidx.compose.runtime.MutableState) this.tertiary;
        String id = option.name;
        // Checked adds the id to the set; unchecked removes it.
        selected.setValue(checked ? aL0.m((java.util.Set) selected.getValue(), id) : aL0.j((java.util.Set) selected.getValue(), id));
        return a21.a;
    }

    @Override
    public final Object a(final Object o) {
        switch (this.kind) {
            case 0: {
                final kotlin.text.MatchResult match = (kotlin.text.MatchResult) o;
                final BR br = (BR) this.primary;
                String s;
                final String replaced = br != null ? (String) br.a(match) : null;
                if (replaced != null) {
                    s = replaced;
                }
                else {
                    final Redactor registry = (Redactor) this.secondary;
                    final String key = (String) this.tertiary;
                    final String b = match.getValue();
                    s = registry.placeholderFor(key, b);
                }
                // The counter counts only results that differ from the matched text.
                if (!q00.n(s, match.getValue())) {
                    final Redactor counter = (Redactor) this.secondary;
                    ++counter.redactionCount;
                }
                return s;
            }
            // The first commit's default branch; kind 28 (the timelapse player's listener effect) is the one
            // kind that reaches it.
            case 28: {
                final androidx.compose.runtime.MutableState firstState = (androidx.compose.runtime.MutableState) this.secondary;
                final androidx.compose.runtime.MutableState secondState = (androidx.compose.runtime.MutableState) this.tertiary;
                final dn listener = new dn(firstState, secondState);
                final ExoPlayer exoPlayer = (ExoPlayer) this.primary;
                exoPlayer.addListener(listener);
                return new CleanupRunnable(14, exoPlayer, listener);
            }
            case 22: {
                return toggleSelection(o);
            }
            default:
                // The other kinds are in ActionHandler.2.java until the names they use are joined.
                throw new UnsupportedOperationException("ActionHandler kind " + this.kind);
        }
    }
}
