/*
 * Holds a printer id, a profile selection generation, an optional orientation scope and a column
 * count as a value object. Equality, hashing and the text form all use these four fields.
 */
package app.core;

public final class DashboardOperationContext {
    public final int columnCount;
    public final Orientation scope;
    public final long profileSelectionGeneration;
    public final String printerId;

    public DashboardOperationContext(String printerId, long profileSelectionGeneration, Orientation scope, int columnCount) {
        // printerId must be non-null because hashCode and toString use it without a check, while
        // scope may be null.
        Intrinsics.checkNotNullParameter(printerId, "printerId");
        this.printerId = printerId;
        this.profileSelectionGeneration = profileSelectionGeneration;
        this.scope = scope;
        this.columnCount = columnCount;
    }

    @Override
    public final int hashCode() {
        // The hash starts from printerId, folds in the generation through Checks.combineHash, then
        // adds the scope (0 when null) and the column count, multiplying by 31 between steps.
        return Integer.hashCode(this.columnCount) + (((this.scope == null ? 0 : this.scope.hashCode()) + Checks.combineHash(this.printerId.hashCode() * 31, 31, this.profileSelectionGeneration)) * 31);
    }

    @Override
    public final String toString() {
        String str = this.printerId;
        long generation = this.profileSelectionGeneration;
        Orientation scopeValue = this.scope;
        int count = this.columnCount;
        StringBuilder sb = new StringBuilder("DashboardOperationContext(printerId=");
        sb.append(str);
        sb.append(", profileSelectionGeneration=");
        sb.append(generation);
        sb.append(", scope=");
        sb.append(scopeValue);
        sb.append(", columnCount=");
        // Utils.appendIntString appends the column count and the closing parenthesis to finish the
        // text.
        return Utils.appendIntString(sb, count, ")");
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DashboardOperationContext)) {
            return false;
        }
        DashboardOperationContext that = (DashboardOperationContext) other;
        // printerId is compared by value and scope by reference.
        return Intrinsics.areEqual(this.printerId, that.printerId) && this.profileSelectionGeneration == that.profileSelectionGeneration && this.scope == that.scope && this.columnCount == that.columnCount;
    }
}
