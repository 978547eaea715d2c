/*
 * Callback contract through which a host drives a player component across attach, lifecycle, owner
 * swaps and layout passes, handing it settings, options and callbacks on attach.
 */
package unnamed;

import okio.Options;

public interface PlayerCallbacks {
    public abstract void onAttach(sw7 owner, Settings settings, Options options, Callbacks callbacks);

    public abstract void onDetach();

    public abstract void onResume();

    public abstract void onPause();

    public abstract void onSwap(sw7 owner, sw7 other);

    public abstract void onStop();

    public abstract void onLayout(sw7 owner, t55 node, LayoutInfo layoutInfo, b3 constraints, PlaceableResult constraints2, PlaceableResult constraints3);

    public abstract void onSizeChanged(PlaceableResult measureSpec);
}
