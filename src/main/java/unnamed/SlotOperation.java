/*
 * Four preset operations, told apart by the opcode byte, that act on a slot table through a
 * SlotWriter, a node tree through a NodeApplier and remember lists through a RememberTracker.
 * Opcode 0 creates and inserts a node top-down, opcode 1 inserts one bottom-up, and the rest
 * overwrite a slot while updating the remember lists for both the new and the replaced value.
 */
package unnamed;

public final class SlotOperation extends Operation {
    public static final SlotOperation STORE_VALUE;
    public static final SlotOperation LOAD_REF;
    public static final SlotOperation INVOKE_PUT;
    public static final SlotOperation PUT_DEFAULT;
    public final byte opcode;

    static {
        int i = 0;
        int i2 = 1;
        // The first argument is the int count and the second the object count, so opcodes 0 and 2
        // take one int and two objects while opcodes 1 and 3 take one of each.
        STORE_VALUE = new SlotOperation(i2, 2 + i, (byte) 0);
        LOAD_REF = new SlotOperation(1 + i, 1 + i, (byte) 1);
        INVOKE_PUT = new SlotOperation(i2, 2 + i, (byte) 2);
        PUT_DEFAULT = new SlotOperation(i2, 1 + i, (byte) 3);
    }

    public SlotOperation(int i, int i2, byte b) {
        // Mode is fixed at 1, so toString takes the mode-1 path of Operation.
        super(i, i2, (byte) 1);
        this.opcode = b;
    }

    @Override // unnamed.Operation
    public final void execute(OperationArgs args, NodeApplier nodeApplier, SlotWriter slotWriter, RememberTracker rememberTracker, ExecutionContext context) {
        switch (this.opcode) {
            case 0: {
                // The node is made by invoking the Provider3 argument, passed with the anchor's
                // index to T, inserted at int argument 0 and then passed to down, in that order.
                Object node = ((Provider3) args.getObject(0)).invoke();
                SlotAnchor anchor = (SlotAnchor) args.getObject(1);
                int insertIndex = args.getInt(0);
                slotWriter.T(slotWriter.anchorIndex(anchor), node);
                nodeApplier.insertTopDown(insertIndex, node);
                nodeApplier.down(node);
                break;
            }
            case 1: {
                SlotAnchor anchor = (SlotAnchor) args.getObject(0);
                int insertIndex = args.getInt(0);
                // up runs before insertBottomUp, and the node inserted is read back from the
                // anchor's group rather than taken from an argument.
                nodeApplier.up();
                nodeApplier.insertBottomUp(insertIndex, slotWriter.node(slotWriter.anchorIndex(anchor)));
                break;
            }
            case 2: {
                Object value = args.getObject(0);
                SlotAnchor anchor = (SlotAnchor) args.getObject(1);
                int slotIndex = args.getInt(0);
                // A new observer that is being stored is taken off the abandoned set and put on the
                // pending list to be remembered.
                if (value instanceof RememberObserver) {
                    RememberObserver rememberObserver = (RememberObserver) value;
                    rememberTracker.abandoned.remove(rememberObserver);
                    rememberTracker.pending.add(rememberObserver);
                }
                // set returns the slot's previous content; a replaced observer goes to forget, a
                // replaced ScopeUpdateRecord is released, and any other old value is not used
                // further.
                Object previous = slotWriter.set(slotWriter.anchorIndex(anchor), slotIndex, value);
                if (previous instanceof RememberObserver) {
                    rememberTracker.forget((RememberObserver) previous);
                } else if (previous instanceof ScopeUpdateRecord) {
                    ((ScopeUpdateRecord) previous).release();
                }
                break;
            }
            // Opcode 3 and any unlisted opcode: the same slot update as opcode 2, but in
            // slotWriter.currentGroup instead of an anchored group, so only one object argument is
            // read.
            default: {
                Object value = args.getObject(0);
                int slotIndex = args.getInt(0);
                if (value instanceof RememberObserver) {
                    RememberObserver rememberObserver = (RememberObserver) value;
                    rememberTracker.abandoned.remove(rememberObserver);
                    rememberTracker.pending.add(rememberObserver);
                }
                Object previous = slotWriter.set(slotWriter.currentGroup, slotIndex, value);
                if (previous instanceof RememberObserver) {
                    rememberTracker.forget((RememberObserver) previous);
                } else if (previous instanceof ScopeUpdateRecord) {
                    ((ScopeUpdateRecord) previous).release();
                }
                break;
            }
        }
    }

    @Override // unnamed.Operation
    public SlotAnchor resolveRef(OperationArgs args) {
        // Only the two node opcodes carry an anchor to report; the base method returns null for
        // the rest.
        int i = this.opcode;
        if (i == 0) {
            return (SlotAnchor) args.getObject(1);
        }
        if (i == 1) {
            return (SlotAnchor) args.getObject(0);
        }
        return super.resolveRef(args);
    }

    @Override // unnamed.Operation
    public Object parameterName(int i) {
        return null;
    }
}
