/*
 * Holds a shared TypeConverters constant and builds an AppColors object when the class loads.
 */
package unnamed;

public abstract class Constants2 {
    public static final TypeConverters defaultKey = new TypeConverters((byte) 29);

    static {
        new AppColors();
    }
}
