/*
 * Closeable holding a source, a key and a mapper; close runs disposer.
 */
package unnamed;

import java.io.Closeable;
import kotlin.jvm.functions.Function1;

public final class ResourceScope implements Closeable {
	public final AttributeKey source;
	public final Object key;
	public final Function1 mapper;
	/**
	 * Public and non-final, so it can be replaced after construction; close runs whichever value
	 * it holds.
	 */
	public Provider3 disposer;

	public ResourceScope(AttributeKey source, Object key, Function1 mapper) {
		this.source = source;
		this.key = key;
		this.mapper = mapper;
		this.disposer = new DisposerProvider((byte) 10);
	}

	@Override
	public final void close() {
		disposer.run();
	}
}
