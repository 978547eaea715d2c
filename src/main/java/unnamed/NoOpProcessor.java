/*
 * Shared change operation, built with base arguments 0, 0 and 3. Its execute only moves the slot
 * writer past the end of the current group.
 */
package unnamed;

public final class NoOpProcessor extends ChangeOperation {
    public static final NoOpProcessor INSTANCE;

    public NoOpProcessor(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    static {
        INSTANCE = new NoOpProcessor(0, 0, 3);
    }

    @Override
    public final void execute(OperationArgs args, NodeApplier applier, SlotWriter writer, RememberTracker tracker, OperationErrorContext errorContext) {
        writer.skipToGroupEnd();
    }
}
