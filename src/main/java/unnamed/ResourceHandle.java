/*
 * Lets a CloseableResource be used in try-with-resources, with close delegating straight to the
 * wrapped resource.
 */
package unnamed;

public final class ResourceHandle
  implements AutoCloseable
{
  public final CloseableResource resource;
  
  public ResourceHandle(CloseableResource paramResource)
  {
    resource = paramResource;
  }
  
  @Override
  public final void close()
  {
    resource.close();
  }
}
