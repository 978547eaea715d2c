package unnamed;

/** The value a ModifierHolder carries (no members are called). */
public interface ModifierValue {
}
