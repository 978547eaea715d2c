package unnamed;

public final class OperationConstants {
    /**
     * Shared instance created with code 20; its behaviour depends on SwitchLambda.
     */
    public static final SwitchLambda OPERATION = new SwitchLambda((byte) 20);

    /** The composer's empty-slot marker, under the names the UI compares with. */
    public static final EmptyMarker DEFAULT_OP_CODE = EmptyMarker.INSTANCE;
    public static final EmptyMarker EMPTY = EmptyMarker.INSTANCE;
    public static final EmptyMarker empty = EmptyMarker.INSTANCE;
}
