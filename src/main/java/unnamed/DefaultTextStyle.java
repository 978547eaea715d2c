/*
 * Passes its storage backend straight to TextStyleBase and exposes DEFAULT, a LazyHolder wrapping
 * the built-in factory that is created once at class load.
 */
package unnamed;

public final class DefaultTextStyle
  extends TextStyleBase
{
  public static final LazyHolder DEFAULT;
  
  static
  {
    BuiltInsFactory localBuiltInsFactory = BuiltInsFactory.DEFAULT_BUILTINS;
    LazyHolder localLazyHolder = new LazyHolder(localBuiltInsFactory);
    DEFAULT = localLazyHolder;
  }
  
  public DefaultTextStyle(StorageBackend paramStorageBackend)
  {
    super(paramStorageBackend);
  }
}
