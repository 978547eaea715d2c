package unnamed;

/** kotlin-reflect's KClassifier as createType takes it (a class or a type parameter). */
public interface TypeDescriptor {
}
