/*
 * Base type for operations that each declare how many int and object arguments they take; those
 * counts size the group and span operations made from them, and mode 1 changes what toString
 * returns.
 */
package unnamed;

public abstract class Operation {
    public byte mode;
    public final int intCount;
    public final int objectCount;

    // Bits of i3 mark which of the first two arguments fall back to 0.
    public Operation(int i, int i2, int i3) {
        // For example (5, 2, 2) keeps intCount 5, zeroes objectCount and sets mode 1.
        this((i3 & 1) != 0 ? 0 : i, (i3 & 2) != 0 ? 0 : i2, (byte) 1);
    }

    public static GroupOperation createGroup(Operation operation, OperationArg[] operationArgArr) {
        // The group is sized by the operation's total argument count, int and object together.
        return new GroupOperation(operation.intCount + operation.objectCount, operationArgArr);
    }

    public static SpanOperation createSpan(Operation operation) {
        return new SpanOperation(operation.intCount + operation.objectCount, 1, (byte) 0);
    }

    public static SpanOperation createEmpty() {
        return new SpanOperation(0, 1, (byte) 0);
    }

    public void execute(OperationArgs args, NodeApplier nodeApplier, SlotWriter slotWriter, RememberTracker rememberTracker, ExecutionContext context) {
        slotWriter.a(args.getInt(0));
    }

    public abstract Object parameterName(int i);

    public SlotAnchor resolveRef(OperationArgs args) {
        return null;
    }

    public String toString() {
        if (this.mode != 1) {
            // Modes other than 1 keep Object's default text; in mode 1 a null name becomes the
            // empty string.
            return super.toString();
        }
        Class<?> cls = getClass();
        String name = Reflection.a.b(cls).A();
        return name == null ? "" : name;
    }

    public Operation(int i, int i2, byte b) {
        this.mode = b;
        this.intCount = i;
        this.objectCount = i2;
    }
}
