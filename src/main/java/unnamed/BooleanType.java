/*
 * Holds the shared BOOLEAN instance, named "Boolean" and built with TypeCatalog.BOOLEAN_FACTORY.
 */
package unnamed;

public final class BooleanType extends TypeBase {
    public static final BooleanType BOOLEAN = new BooleanType("Boolean", TypeCatalog.BOOLEAN_FACTORY);

    public BooleanType(String str, Block block) {
        super(str, block);
    }
}
