// The app's merged one-argument lambda class (an R8 lambda group) under the name GroupCard calls; kind selects the body.
// Only the kind the files call is here: 27, a continuation group's path entry (a tool number) as its label.
package app.core;

public final class LabelMapper implements Callback {
    public final int kind;

    public LabelMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 27:
                // Tools are named T and their number, as in the tool-change summary: 2 gives "T2".
                return "T" + ((Number) value).intValue();
            default:
                throw new IllegalStateException("LabelMapper kind " + this.kind);
        }
    }
}
