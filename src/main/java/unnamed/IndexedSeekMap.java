package unnamed;

public final class IndexedSeekMap implements SeekTable {
	public final LongArrayBuffer positions;
	public final LongArrayBuffer times;
	public long durationUs;

	/**
	 * Both arrays must have equal length; entry i pairs a position with a time.
	 */
	public IndexedSeekMap(long durationUs, long[] positionValues, long[] timeValues) {
		CommonUtils.checkArgument(positionValues.length == timeValues.length);
		int length = timeValues.length;
		// A leading zero entry is added when the first indexed time is after the start
		if (length > 0 && timeValues[0] > 0) {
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
		// True whenever at least one entry exists, including the added zero entry.
		return this.times.size > 0;
	}

	@Override
	public final SeekResult getSeekPoints(long timeUs) {
		LongArrayBuffer timeBuffer = this.times;
		if (timeBuffer.size == 0) {
			SeekEntry start = SeekEntry.START;
			return new SeekResult(start, start);
		}
		// Picks the last entry whose time is at or before timeUs.
		int index = SearchUtil.floorIndex(timeBuffer, timeUs);
		long time = timeBuffer.get(index);
		LongArrayBuffer positionBuffer = this.positions;
		SeekEntry first = new SeekEntry(time, positionBuffer.get(index));
		// On an exact hit or at the last entry both seek points are the same; otherwise the next
		// entry brackets the request.
		if (time != timeUs && index != timeBuffer.size - 1) {
			return new SeekResult(first, new SeekEntry(timeBuffer.get(index + 1), positionBuffer.get(index + 1)));
		}
		return new SeekResult(first, first);
	}

	@Override
	public final long getDurationUs() {
		return this.durationUs;
	}
}
