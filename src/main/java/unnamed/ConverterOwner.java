package unnamed;

/** The owner handed to ValueConverter's one-argument constructor (which ignores it and selects kind 9). */
public interface ConverterOwner {
}
