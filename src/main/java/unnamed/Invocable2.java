package unnamed;

/** A restart block of (composer, changed), as the restart scope runs it, or a suspend block (SuspendAction2): a kotlin Function2. */
public interface Invocable2 extends SuspendFunction2 {
}
