package unnamed;

/** kotlin.Function under this name: the remembered function references the home rows cast through it. */
public interface cg3 {
}
