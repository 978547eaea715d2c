/*
 * Measures a single child inside a padding-like inset made of an offset plus extra size on each
 * axis. The incoming constraints are shrunk by the inset in pixels before the child is measured.
 * The reported size is the child's size plus the inset, clamped back into the original
 * constraints. Example: offsetX 4px and extraWidth 6px make a 10px inset, so a child 100px wide
 * reports 110px, unless the constraints cap it lower.
 */
package unnamed;

public final class OffsetModifier
  extends ModifierNodeBase
  implements MeasuringNode
{
  public float extraHeight;
  public float extraWidth;
  public boolean enabled;
  public float offsetX;
  public float offsetY;
  
  @Override
  public final MeasureOutcome measure(LayoutScope paramLayoutScope, MeasurableChild paramMeasurable, long paramLong)
  {
    int i = paramLayoutScope.roundToPx(offsetX) + paramLayoutScope.roundToPx(extraWidth);
    int j = paramLayoutScope.roundToPx(offsetY) + paramLayoutScope.roundToPx(extraHeight);
    long l1 = ConstantsHelper.offset(-i, -j, paramLong);
    PlacedChild localPlaceable = paramMeasurable.measure(l1);
    int k = localPlaceable.width;
    int m = i + k;
    int n = localPlaceable.height;
    int i1 = j + n;
    int i2 = ConstantsHelper.constrainWidth(m, paramLong);
    int i3 = ConstantsHelper.constrainHeight(i1, paramLong);
    PlaceAction localPlaceAction = new PlaceAction(this, localPlaceable, (byte)12);
    PlacementAlignment localPlacementAlignment = PlacementAlignment.NONE;
    return paramLayoutScope.layout(i2, i3, localPlacementAlignment, localPlaceAction);
  }
}
