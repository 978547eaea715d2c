package unnamed;

/** The strategy a text range is adjusted with (word or character boundaries). */
public interface PaintStrategy {
}
