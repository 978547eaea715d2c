package unnamed;

/** A declaration of the reflection model (Descriptor2 and its kinds). */
public interface Declaration {
}
