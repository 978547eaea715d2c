package unnamed;

/** The list a RangeHolder views a part of. */
public interface RangeSource {
}
