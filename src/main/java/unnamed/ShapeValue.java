package unnamed;

/** A Shape carrier as the Live screen types it (ContextKeys.rectangle). */
public interface ShapeValue {
}
