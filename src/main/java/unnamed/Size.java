/*
 * Pair of width and height SizeDimension values with value equality; ZERO holds
 * UndefinedSizeDimension.INSTANCE on both axes. equals and hashCode call methods on both fields,
 * so both must be non-null when those are used.
 */
package unnamed;

public final class Size
{
  public static final Size ZERO;
  public final SizeDimension height;
  public final SizeDimension width;
  
  static
  {
    UndefinedSizeDimension localDimension = UndefinedSizeDimension.INSTANCE;
    Size localSize = new Size(localDimension, localDimension);
    ZERO = localSize;
  }
  
  public Size(SizeDimension paramWidth, SizeDimension paramHeight)
  {
    width = paramWidth;
    height = paramHeight;
  }
  
  @Override
  public final boolean equals(Object paramObject)
  {
    if (this != paramObject)
    {
      if (paramObject instanceof Size)
      {
        Size localSize = (Size)paramObject;
        if (width.equals(localSize.width) && height.equals(localSize.height)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }
  
  @Override
  public final int hashCode()
  {
    // Computes width's hash * 31 + height's hash, covering exactly the two fields that equals
    // compares.
    int i = width.hashCode() * 31;
    int j = height.hashCode();
    return i + j;
  }
  
  @Override
  public final String toString()
  {
    return "Size(width=" + width + ", height=" + height + ")";
  }
}
