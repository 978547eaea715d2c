package unnamed;

/** kotlin-reflect's type-system marker (types.model.KotlinTypeMarker) under the name the copies use. */
public interface TypeMarker extends kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker {
}
