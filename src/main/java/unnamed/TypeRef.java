package unnamed;

/** kotlin-reflect's KotlinType. */
public interface TypeRef {
}
