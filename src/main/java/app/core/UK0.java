/*
 * Writes text into an edit buffer as a composing update and then places the cursor, as the
 * SetComposingTextCommand name in toString indicates. a() replaces the composition range, or the
 * selection when there is none, and calls buffer.f over the inserted span when the text is
 * non-empty.
 */
package app.core;

public final class UK0 implements qJ {
    public final Qb a;
    public final int b;

    public UK0(String text, int newCursorPosition) {
        this.a = new Qb(text);
        this.b = newCursorPosition;
    }

    @Override
    public final void a(Qj buffer) {
        String text = this.a.b;
        int compositionStart = buffer.j;
        // A compositionStart of -1 means there is no composition, so the selection from buffer.h
        // and buffer.i is replaced instead.
        int hasComposition = compositionStart == -1 ? 0 : 1;
        Qb annotated = this.a;
        if(hasComposition != 0) {
            int compositionEnd = buffer.k;
            buffer.e(compositionStart, annotated.b, compositionEnd);
            if(annotated.b.length() > 0) {
                buffer.f(compositionStart, annotated.b.length() + compositionStart);
            }
        }
        else {
            int selectionStart = buffer.h;
            int selectionEnd = buffer.i;
            buffer.e(selectionStart, annotated.b, selectionEnd);
            if(annotated.b.length() > 0) {
                buffer.f(selectionStart, annotated.b.length() + selectionStart);
            }
        }
        int cursor = buffer.h == buffer.i ? buffer.i : -1;
        int position = this.b;
        // With cursor 8 and text 'abc': position 1 gives 8, position 2 gives 9, and position 0
        // gives 8 - 3 = 5. When buffer.h differs from buffer.i, cursor is -1 and the target is
        // computed from -1.
        int target = position > 0 ? cursor + position - 1 : cursor + position - text.length();
        int length = ((Pj)buffer.l).e();
        int clamped = Bg.r(target, 0, length);
        buffer.g(clamped, clamped);
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof UK0)) {
            return false;
        }
        return q00.n(this.a.b, ((UK0)other).a.b) ? this.b == ((UK0)other).b : false;
    }

    @Override
    public final int hashCode() {
        return this.a.b.hashCode() * 0x1F + this.b;
    }

    @Override
    public final String toString() {
        return "SetComposingTextCommand(text='" + this.a.b + "', newCursorPosition=" + this.b + ')';
    }
}
