/*
 * Indexes a track's samples, keeping offsets, sizes, timestamps and flags in parallel arrays whose
 * equal lengths the constructor checks, and finds samples by time. Lookups search the timestamps
 * directly when sorted is set. Otherwise they binary-search through sortedIndices, which must list
 * sample positions in non-decreasing timestamp order. Both lookups return a sample position, or
 * -1.
 */
package unnamed;

public final class SampleIndex {
    public final Settings2 trackFormat;
    public final long[] offsets;
    public final int[] sizes;
    public final int maximumSize;
    public final long[] timestamps;
    public final int[] flags;
    public final int[] sortedIndices;
    public final boolean sorted;
    public final long durationUs;
    public final int sampleCount;

    public SampleIndex(Settings2 settings2, long[] jArr, int[] iArr, int i, long[] jArr2, int[] iArr2, int[] iArr3, boolean z, long j, int i2) {
        Checks.checkArgument(iArr.length == jArr2.length);
        Checks.checkArgument(jArr.length == jArr2.length);
        Checks.checkArgument(iArr2.length == jArr2.length);
        this.trackFormat = settings2;
        this.offsets = jArr;
        this.sizes = iArr;
        this.maximumSize = i;
        this.timestamps = jArr2;
        this.flags = iArr2;
        this.sortedIndices = iArr3;
        this.sorted = z;
        this.durationUs = j;
        this.sampleCount = i2;
        // The flags array is the caller's own, so setting this bit on its last entry is visible to
        // whoever passed it in.
        if (iArr2.length > 0) {
            // flag the last sample
            iArr2[iArr2.length - 1] |= 0x20000000;
        }
    }

    public final int indexOfFloorSample(long j) {
        if (this.timestamps.length <= 0) {
            return -1;
        }
        if (this.sorted) {
            return BinarySearchUtil.floorIndex(this.timestamps, j, false);
        }
        // Keeps the last sorted slot whose timestamp is at most j, and on an exact hit steps back
        // to the first slot with that timestamp. With timestamps [10,20,5], sortedIndices [2,0,1]
        // and j=12, it lands on slot 1 and returns sample 0.
        int length = this.sortedIndices.length - 1;
        int i2 = 0;
        int i = -1;
        while (i2 <= length) {
            int i3 = ((length - i2) / 2) + i2;
            if (this.timestamps[this.sortedIndices[i3]] <= j) {
                i = i3;
                i2 = i3 + 1;
            } else {
                length = i3 - 1;
            }
        }
        if (i == -1) {
            return -1;
        }
        long j2 = this.timestamps[this.sortedIndices[i]];
        if (j2 == j) {
            while (i > 0 && this.timestamps[this.sortedIndices[i - 1]] == j2) {
                i--;
            }
        }
        return this.sortedIndices[i];
    }

    public final int indexOfCeilingSample(long j) {
        if (this.timestamps.length <= 0) {
            return -1;
        }
        if (this.sorted) {
            return BinarySearchUtil.ceilIndex(this.timestamps, j, true);
        }
        // Mirrors the floor search: it keeps the first slot at or above j, and on an exact hit
        // moves forward to the last equal slot. With the same arrays and j=12 it returns sample 1.
        int length = this.sortedIndices.length - 1;
        int i = 0;
        int i2 = -1;
        while (i <= length) {
            int i3 = ((length - i) / 2) + i;
            if (this.timestamps[this.sortedIndices[i3]] >= j) {
                i2 = i3;
                length = i3 - 1;
            } else {
                i = i3 + 1;
            }
        }
        if (i2 == -1) {
            return -1;
        }
        long j2 = this.timestamps[this.sortedIndices[i2]];
        if (j2 == j) {
            for (int i4 = i2 + 1; i4 < this.sortedIndices.length && this.timestamps[this.sortedIndices[i4]] == j2; i4++) {
                i2 = i4;
            }
        }
        return this.sortedIndices[i2];
    }
}
