/*
 * Holds a zero DEFAULT_INDEX and runs ConstantsHelper.setup once when the class loads.
 */
package unnamed;

public abstract class ListDefaults {
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
        ConstantsHelper.setup(0, 0, 0, 0, 5);
    }
}
