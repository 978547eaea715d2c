/*
 * Defines the UNIT kind, named Unit, with KindFunctions.UNIT as its supertypes getter.
 */
package unnamed;

public final class UnitKind extends NamedKind {
    public static final UnitKind UNIT = new UnitKind("Unit", KindFunctions.UNIT);

    public UnitKind(String name, Transform supertypesGetter) {
        super(name, supertypesGetter);
    }
}
