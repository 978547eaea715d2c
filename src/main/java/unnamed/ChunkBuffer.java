package unnamed;

/** The row buffer a CursorState owns (no members are called). */
public final class ChunkBuffer {
}
