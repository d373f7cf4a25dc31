// Sort key of a stored dashboard layout when none matches the column count: how far its column count is from the wanted one (profileFor takes the nearest).
package app.core;

public final class ProfileComparator implements Callback {
    public final int columns;
    public final int kind;

    public ProfileComparator(int columns, int kind) {
        this.columns = columns;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        return Math.abs(((CardProfile) value).size - columns);
    }
}
