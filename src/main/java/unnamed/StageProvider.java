package unnamed;

/** The owner a TaggedValue names. */
public interface StageProvider {
}
