/*
 * Holds one DefaultImplementation in INSTANCE, created eagerly when the class loads.
 */
package unnamed;

public final class DefaultImplementation
  extends ImplementationBase
{
  public static final DefaultImplementation INSTANCE;
  
  static
  {
    DefaultImplementation localDefaultImplementation = new DefaultImplementation();
    INSTANCE = localDefaultImplementation;
  }
}
