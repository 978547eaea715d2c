/*
 * Collects longs in a growable array and builds a PrimitiveLongList from a copy cut to size.
 */
package unnamed;

import java.util.Arrays;

public final class l78 extends ArrayBuilder {
	public long[] values;
	public int size;

	@Override
	public final Object build() {
		long[] ls = Arrays.copyOf(values, this.size);
		return new PrimitiveLongList(ls);
	}

	@Override
	public final void ensureCapacity(int capacity) {
		long[] current = this.values;
		if (current.length < capacity) {
			// grow to at least twice the current length
			int doubled = current.length * 2;
			// For example, length 4 with capacity 5 grows to 8, while capacity 20 grows to 20.
			this.values = Arrays.copyOf(current, capacity < doubled ? doubled : capacity);
		}
	}

	@Override
	public final int size() {
		return this.size;
	}
}
