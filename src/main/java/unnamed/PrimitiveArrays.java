/*
 * Copies primitive arrays into same-length wrapper arrays, one element at a time in index order.
 * It also holds a label that is fetched once when the class loads. An empty input yields an empty
 * wrapper array, and a null input throws on its length read.
 */
package unnamed;

public abstract class PrimitiveArrays
{
  public static final String dataLabel;
  
  static
  {
    // Resolved by ServiceLocator.lookup when the class is first initialised, then returned
    // unchanged by getDataLabel.
    dataLabel = ServiceLocator.lookup("Data");
  }
  
  public static final Boolean[] boxBooleans(boolean[] paramArrayOfBoolean)
  {
    int i = paramArrayOfBoolean.length;
    Boolean[] arrayOfBoolean = new Boolean[i];
    // The loop exits only through the length check, so j is always a valid index when the element
    // is written. For input {true, false} the result is {Boolean.TRUE, Boolean.FALSE}.
    for (int j = 0;; j++)
    {
      if (j >= i) {
        return arrayOfBoolean;
      }
      arrayOfBoolean[j] = paramArrayOfBoolean[j];
    }
  }
  
  public static final Byte[] boxBytes(byte[] paramArrayOfByte)
  {
    int i = paramArrayOfByte.length;
    Byte[] arrayOfByte = new Byte[i];
    for (int j = 0;; j++)
    {
      if (j >= i) {
        return arrayOfByte;
      }
      arrayOfByte[j] = paramArrayOfByte[j];
    }
  }
  
  public static final Double[] boxDoubles(double[] paramArrayOfDouble)
  {
    int i = paramArrayOfDouble.length;
    Double[] arrayOfDouble = new Double[i];
    for (int j = 0;; j++)
    {
      if (j >= i) {
        return arrayOfDouble;
      }
      // Double and Float are boxed with an explicit valueOf, while the other methods use
      // autoboxing, which also goes through valueOf.
      arrayOfDouble[j] = Double.valueOf(paramArrayOfDouble[j]);
    }
  }
  
  public static final Float[] boxFloats(float[] paramArrayOfFloat)
  {
    int i = paramArrayOfFloat.length;
    Float[] arrayOfFloat = new Float[i];
    for (int j = 0;; j++)
    {
      if (j >= i) {
        return arrayOfFloat;
      }
      arrayOfFloat[j] = Float.valueOf(paramArrayOfFloat[j]);
    }
  }
  
  public static final Integer[] boxIntegers(int[] paramArrayOfInt)
  {
    int i = paramArrayOfInt.length;
    Integer[] arrayOfInteger = new Integer[i];
    for (int j = 0;; j++)
    {
      if (j >= i) {
        return arrayOfInteger;
      }
      arrayOfInteger[j] = paramArrayOfInt[j];
    }
  }
  
  public static final Long[] boxLongs(long[] paramArrayOfLong)
  {
    int i = paramArrayOfLong.length;
    Long[] arrayOfLong = new Long[i];
    for (int j = 0;; j++)
    {
      if (j >= i) {
        return arrayOfLong;
      }
      arrayOfLong[j] = Long.valueOf(paramArrayOfLong[j]);
    }
  }
  
  public static final String getDataLabel()
  {
    return dataLabel;
  }
}
