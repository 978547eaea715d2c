/*
 * Result state carrying the Throwable that caused a failure; constructing it with a null cause
 * throws at once.
 */
package unnamed;

public final class FailedResult
  extends ResultState
{
  public final Throwable cause;
  
  public FailedResult(int paramInt, Throwable paramThrowable)
  {
    super(paramInt);
    paramThrowable.getClass();
    cause = paramThrowable;
  }
}
