package unnamed;

/** The core an adapter works on (AbstractAdapter). */
public interface DataHost {
}
