package app.core;

/**
 * Row and column counts, compared by value.
 */
public final class CollectionInfo {

    public final int rowCount;
    public final int columnCount;

    public CollectionInfo(int rowCount, int columnCount) {
        this.rowCount = rowCount;
        this.columnCount = columnCount;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CollectionInfo)) {
            return false;
        }
        CollectionInfo collectionInfo = (CollectionInfo) obj;
        if (this.rowCount != collectionInfo.rowCount || this.columnCount != collectionInfo.columnCount) {
            return false;
        }
        return true;
    }

    /**
     * Computes rowCount*31 + columnCount. Order matters: 2 rows and 3 columns give 65, while 3
     * rows and 2 columns give 95.
     */
    public final int hashCode() {
        return Integer.hashCode(this.columnCount) + (Integer.hashCode(this.rowCount) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("CollectionInfo(rowCount=");
        sb.append(this.rowCount);
        sb.append(", columnCount=");
        return StringBuilderUtils.appendAndBuild(sb, this.columnCount, ')');
    }
}
