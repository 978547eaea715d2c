/*
 * Layout that also exposes its orientation.
 */
package unnamed;

public interface OrientedLayout extends LayoutBase {
    Orientation getOrientation();
}
