/*
 * Immutable pair of a row count and a column count, with equality and hashing over both fields and
 * a text form labelled CollectionInfo.
 */
package unnamed;

public final class TableSize {
    public final int rowCount;
    public final int columnCount;

    public TableSize(int rowCount, int columnCount) {
        this.rowCount = rowCount;
        this.columnCount = columnCount;
    }

    @Override
    public final String toString() {
        return TextConcat.concat("CollectionInfo(rowCount=", this.rowCount, ", columnCount=", this.columnCount, ")");
    }

    @Override
    public final int hashCode() {
        // Combines the fields as 31 * rowCount + columnCount; for 2 rows and 3 columns that gives
        // 65.
        int result = Integer.hashCode(this.rowCount) * 31;
        return Integer.hashCode(this.columnCount) + result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TableSize)) {
            return false;
        } else {
            TableSize otherSize = (TableSize) other;
            if (this.rowCount != otherSize.rowCount) {
                return false;
            } else {
                return this.columnCount == otherSize.columnCount;
            }
        }
    }
}
