/*
 * Computes a value on the first get, caches it and then releases the initializer, using volatile
 * fields and no lock.
 */
package unnamed;

public final class LazyValue
  implements ValueSupplier
{
  /**
   * Sentinel marking "not computed yet", so a supplier that returns null still counts as done once
   * it has run.
   */
  public static final Object UNINITIALIZED;
  public volatile ServiceFactory initializer;
  public volatile Object value;
  
  static
  {
    Object localObject = new Object();
    UNINITIALIZED = localObject;
  }
  
  public static ValueSupplier of(ServiceFactory paramServiceFactory)
  {
    LazyValue localLazyValue = new LazyValue();
    Object localObject = UNINITIALIZED;
    localLazyValue.value = localObject;
    localLazyValue.initializer = paramServiceFactory;
    return localLazyValue;
  }
  
  @Override
  public final Object get()
  {
    // The fast path returns the cached value. Otherwise the initializer runs, and its result is
    // stored before the initializer is cleared so the initializer can be collected.
    Object localObject2 = value;
    if (localObject2 == UNINITIALIZED)
    {
      ServiceFactory localObject1 = initializer;
      // Unless the supplier was created with a null initializer, a null here means another call
      // already stored the value, because value is written before initializer is cleared; so the
      // field is read again.
      if (localObject1 == null)
      {
        return value;
      }
      Object localObject3 = localObject1.get();
      value = localObject3;
      initializer = null;
      localObject2 = localObject3;
    }
    return localObject2;
  }
}
