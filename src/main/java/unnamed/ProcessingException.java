/*
 * Abstract checked-exception base for subclasses; its three constructors pass a message, a message
 * with a cause, or only a cause straight to Exception.
 */
package unnamed;

public abstract class ProcessingException
  extends Exception
{
  public ProcessingException(String paramString)
  {
    super(paramString);
  }
  
  public ProcessingException(String paramString, Throwable paramThrowable)
  {
    super(paramString, paramThrowable);
  }
  
  public ProcessingException(Throwable paramThrowable)
  {
    super(paramThrowable);
  }
}
