/*
 * Visibility kind for protected static members, shared as PROTECTED_STATIC and created at class
 * load. describe returns plain "protected" followed by an inline marker comment. getFallback
 * returns ProtectedVisibilityKind.INSTANCE.
 */
package unnamed;

public final class ProtectedStaticVisibility
  extends VisibilityKind
{
  public static final ProtectedStaticVisibility PROTECTED_STATIC;
  
  static
  {
    ProtectedStaticVisibility localProtectedStaticVisibility = new ProtectedStaticVisibility("protected_static", true);
    PROTECTED_STATIC = localProtectedStaticVisibility;
  }
  
  public ProtectedStaticVisibility(String paramString, boolean paramBoolean)
  {
    super(paramString, paramBoolean);
  }
  
  @Override
  public final String describe()
  {
    return "protected/*protected static*/";
  }
  
  @Override
  public final VisibilityKind getFallback()
  {
    return ProtectedVisibilityKind.INSTANCE;
  }
}
