/*
 * Holds three boolean flags copied from a FeatureFlagsBuilder, with DEFAULT built from a fresh
 * builder when the class loads.
 */
package unnamed;

public final class FeatureFlags
{
	public static final FeatureFlags DEFAULT;

	public final boolean strictMode;
	public final boolean verbose;
	public final boolean cacheable;

	public FeatureFlags(FeatureFlagsBuilder builder)
	{
		strictMode = builder.strictMode;
		verbose = builder.verbose;
		cacheable = builder.cacheable;
	}

	@Override
	public boolean equals(Object o)
	{
		if(this == o) return true;
		if(o == null || getClass() != o.getClass()) return false;
		FeatureFlags that = (FeatureFlags) o;
		return strictMode == that.strictMode
			&& verbose == that.verbose
			&& cacheable == that.cacheable;
	}

	@Override
	public int hashCode()
	{
		// Packs the flags into three bits, strictMode highest: true, false, true gives 4 + 0 + 1 =
		// 5, so the eight combinations hash to 0 through 7 without collisions.
		return ((strictMode ? 1 : 0) << 2) + ((verbose ? 1 : 0) << 1) + (cacheable ? 1 : 0);
	}

	static
	{
		DEFAULT = new FeatureFlagsBuilder().build();
	}

	/** The two switches MultiFunction kind 8 (no caller constructs it) turns on, in the shape it writes them. */
	public boolean enabled;
	/**
	 * Neither this field nor enabled takes part in equals or hashCode.
	 */
	public boolean active;
}
