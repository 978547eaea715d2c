/*
 * Answers seek queries for a media extractor in one of several forms chosen by the type byte: each
 * SeekMap method switches on type and reads either the position and time buffers or the seekState
 * object. The table constructor fills the buffers for TYPE_INDEXED, the (long, long) constructor
 * builds a fixed point of type 2, and the three-argument constructor lets the caller pick the type
 * and supply the matching state.
 */
package unnamed;

import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.SeekMap.SeekPoints;
import androidx.media3.extractor.SeekPoint;

/**
 * The behaviour depends on type. 0 holds a group of child maps, 1 holds a segment table, and any
 * other value holds fixed seek points.
 * Type 3 (TYPE_INDEXED) holds parallel position and time tables.
 */
public final class IndexedSeekMap implements SeekMap {
	/** The form built from position and time tables. */
	public static final byte TYPE_INDEXED = 3;

	/**
	 * Parallel buffers: entry i holds the position for the time at entry i; both are null outside
	 * the indexed form.
	 */
	public final LongArrayBuffer positions;
	public final LongArrayBuffer times;
	public long durationUs;
    public byte type;
    public final Object seekState;
    /**
     * Serves as the duration in the group and fixed-point forms and is added to every position in
     * the segment form.
     */
    public final long timeOffsetUs;

	public IndexedSeekMap(long durationUs, long[] positionValues, long[] timeValues) {
		// Both tables must have equal length; checkArgument rejects any other input.
		CommonUtils.checkArgument(positionValues.length == timeValues.length);
		this.type = TYPE_INDEXED;
		this.seekState = null;
		this.timeOffsetUs = durationUs;
		int length = timeValues.length;
		// A leading zero entry is added when the first indexed time is after the start
		if (length > 0 && timeValues[0] > 0) {
			// For times {5, 10} the buffers get capacity 3 and start with 0, ending as {0, 5, 10}
			// after addAll.
			int i = length + 1;
			LongArrayBuffer positionBuffer = new LongArrayBuffer(i);
			this.positions = positionBuffer;
			LongArrayBuffer timeBuffer = new LongArrayBuffer(i);
			this.times = timeBuffer;
			positionBuffer.add(0L);
			timeBuffer.add(0L);
		} else {
			this.positions = new LongArrayBuffer(length);
			this.times = new LongArrayBuffer(length);
		}
		this.positions.addAll(positionValues);
		this.times.addAll(timeValues);
		this.durationUs = durationUs;
	}

	@Override
	public final boolean isSeekable() {
        switch (this.type) {
            case 0:
            case 1:
                return true;

            case TYPE_INDEXED:
		return this.times.size > 0;

            default:
                return false;
        }
	}

	@Override
    public final SeekPoints getSeekPoints(long j) {
        long j2;
        long j3;
        SeekPoints seekPoints;
        switch (this.type) {
            case 0: {
                SeekMapGroup seekMapGroup = (SeekMapGroup) this.seekState;
                // The group needs at least one child, since the first child seeds the comparison.
                SeekPoints e = seekMapGroup.children[0].b(j);
                // Keeps the candidate whose first point has the lowest position
                for (int i = 1; i < seekMapGroup.children.length; i++) {
                    SeekPoints e2 = seekMapGroup.children[i].b(j);
                    if (e2.first.position < e.first.position) {
                        e = e2;
                    }
                }
                return e;
            }

            case 1: {
                SegmentSeekState state = (SegmentSeekState) this.seekState;
                state.table.getClass();
                lj4 table = state.table;
                long[] jArr = (long[]) table.p;
                long[] jArr2 = (long[]) table.q;
                // Microseconds are converted to timescale units and clamped to the segment range;
                // with timescale 90000, 2000000 us gives 180000 before clamping.
                long j4 = state.timescale * j;
                long j5 = 1000000;
                int i2 = Util.f(jArr, Util.constrainValue(j4 / j5, 0L, state.segmentCount - 1), false);
                // A result of -1 maps to time 0 and offset 0 instead of indexing the arrays.
                if (i2 == -1) {
                    j2 = 0;
                } else {
                    j2 = jArr[i2];
                }
                if (i2 == -1) {
                    j3 = 0;
                } else {
                    j3 = jArr2[i2];
                }
                SeekPoint seekPoint = new SeekPoint((j2 * j5) / state.timescale, this.timeOffsetUs + j3);
                // A second point from the next entry is added only when the match is not exact and
                // not the last entry; otherwise both points are the same.
                if (seekPoint.timeUs != j && i2 != jArr.length - 1) {
                    int i3 = i2 + 1;
                    seekPoints = new SeekPoints(seekPoint, new SeekPoint((jArr[i3] * j5) / state.timescale, this.timeOffsetUs + jArr2[i3]));
                } else {
                    seekPoints = new SeekPoints(seekPoint, seekPoint);
                }
                return seekPoints;
            }

            case TYPE_INDEXED: {
		long timeUs = j;
		LongArrayBuffer timeBuffer = this.times;
		// With no entries both points are SeekPoint.START.
		if (timeBuffer.size == 0) {
			SeekPoint start = SeekPoint.START;
			return new SeekPoints(start, start);
		}
		int index = SearchUtil.floorIndex(timeBuffer, timeUs);
		long time = timeBuffer.get(index);
		LongArrayBuffer positionBuffer = this.positions;
		SeekPoint first = new SeekPoint(time, positionBuffer.get(index));
		// With times {0, 5, 10} and positions {0, 100, 200}, a floor index of 1 for time 7 gives
		// the points (5, 100) and (10, 200).
		if (time != timeUs && index != timeBuffer.size - 1) {
			return new SeekPoints(first, new SeekPoint(timeBuffer.get(index + 1), positionBuffer.get(index + 1)));
		}
		return new SeekPoints(first, first);
	            }

            default:
                // Forms other than 0, 1 and 3 return the SeekPoints fixed at construction.
                return (SeekPoints) this.seekState;
        }
    }

	@Override
	public final long getDurationUs() {
        switch (this.type) {
            case 0:
                return this.timeOffsetUs;
            case 1:
                return ((SegmentSeekState) this.seekState).getDurationUs();
            case TYPE_INDEXED:
		return this.durationUs;
            default:
                return this.timeOffsetUs;
        }
	}

    public IndexedSeekMap(long j, long j2) {
        this.type = (byte) 2;
        this.positions = null;
        this.times = null;
        this.timeOffsetUs = j;
        // A zero position collapses to SeekPoint.START; either way both seek points are one point
        // at time 0.
        SeekPoint seekPoint = j2 == 0 ? SeekPoint.START : new SeekPoint(0L, j2);
        this.seekState = new SeekPoints(seekPoint, seekPoint);
    }

    public IndexedSeekMap(long j) {
        this(j, 0L);
    }

    /**
     * The buffers stay null here, so type 3 must come from the table constructor, and seekState
     * must match the type given.
     */
    public IndexedSeekMap(byte b, long j, Object obj) {
        this.type = b;
        this.positions = null;
        this.times = null;
        this.seekState = obj;
        this.timeOffsetUs = j;
    }
}
