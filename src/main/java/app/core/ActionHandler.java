package app.core;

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

    @Override
    public final Object a(final Object o) {
        // The kinds are in ActionHandler.2.java until the names they use are joined.
        throw new UnsupportedOperationException("ActionHandler kind " + this.kind);
    }
}
