package unnamed;

/** kotlin-reflect's SimpleType. */
public interface SimpleTypeRef extends TypeRef {
}
