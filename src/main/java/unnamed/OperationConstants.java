package unnamed;

public final class OperationConstants {
    /**
     * Shared instance created with code 20; its behaviour depends on SwitchLambda.
     */
    public static final SwitchLambda OPERATION = new SwitchLambda((byte) 20);
}
