/*
 * Holds four shared ConstantValue instances, built once at class initialization, that wrap the int
 * 4, the NoneValue singleton, Boolean.TRUE and the double 1.0.
 */
package unnamed;

public abstract class ConstantValues {
    public static final ConstantValue booleanTrue;
    public static final ConstantValue doubleOne;
    public static final ConstantValue intFour;
    public static final ConstantValue noneValue;

    static {
        intFour = new ConstantValue(4);
        noneValue = new ConstantValue(NoneValue.INSTANCE);
        booleanTrue = new ConstantValue(Boolean.TRUE);
        doubleOne = new ConstantValue(1.0);
    }
}
