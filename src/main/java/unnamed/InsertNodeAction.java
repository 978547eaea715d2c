/*
 * A change operation that applies a prepared node insertion. It reads an insertion slot table, an
 * anchor and a fixup list from its arguments. It runs the fixups against an editor on that table,
 * then moves the content at the anchor into the main slots inside a beginInsert/endInsert pair.
 */
package unnamed;

public final class InsertNodeAction extends ChangeOperation {
    /**
     * The shared instance declares 0 int and 3 object arguments, which match the three objects
     * read at indices 0 to 2 in execute.
     */
    public static final InsertNodeAction INSTANCE = new InsertNodeAction(0, 3, 1);

    public InsertNodeAction(int intCount, int objectCount, int mode) {
        super(intCount, objectCount, mode);
    }

    @Override // unnamed.ChangeOperation
    public final void execute(OperationArgs args, NodeApplier nodeApplier, SlotEditor slots, RememberTracker rememberTracker, ErrorInfo errorInfo) {
        SlotStore insertTable = (SlotStore) args.get(1);
        SlotAnchor anchor = (SlotAnchor) args.get(0);
        PendingFixups fixups = (PendingFixups) args.get(2);
        SlotEditor editor = insertTable.openEditor();
        try {
            // An error context is only built when errorInfo is given; otherwise null is passed on.
            ChannelIndex channelIndex = errorInfo != null ? ErrorContexts.forEditor(errorInfo, slots) : null;
            // Leftover pending fixups mean unbalanced insert calls. The error is reported, and the
            // recorded operations still run.
            if (!fixups.pending.isEmpty()) {
                ComposeTrace.reportError("FixupList has pending fixup operations that were not realized. Were there mismatched insertNode() and endNodeInsert() calls?");
            }
            fixups.operations.executeAndFlush(nodeApplier, editor, rememberTracker, channelIndex);
        } catch (Throwable th) {
            editor.close(false);
            throw th;
        }
        editor.close(true);
        slots.beginInsert();
        anchor.getClass();
        // The anchor's index in the insertion table marks where the content to move begins.
        slots.moveFrom(insertTable, insertTable.indexOf(anchor));
        slots.endInsert();
    }
}
