/*
 * Holds one logging tag, created once at class load from the name BatteryNotLowTracker.
 */
package unnamed;

public abstract class BatteryNotLowTags {
	public static final String TAG;

	static {
		String strCreateTag = ServiceLocator.createTag("BatteryNotLowTracker");
		TAG = strCreateTag;
	}

	public static final String getTag() {
		return TAG;
	}
}
