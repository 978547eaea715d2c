package unnamed;

/** The listener an adapter reports to (AbstractAdapter). */
public interface Logger2 {
}
