/*
 * Immutable pair holding a vl4 value alongside a SourceInfo, with no behaviour of its own.
 */
package unnamed;

public final class ItemWithSource {
    public final vl4 firstPeriodInfo;
    public final SourceInfo mediaSourceInfo;

    public ItemWithSource(vl4 mediaPeriodInfo, SourceInfo sourceInfo) {
        this.firstPeriodInfo = mediaPeriodInfo;
        this.mediaSourceInfo = sourceInfo;
    }
}
