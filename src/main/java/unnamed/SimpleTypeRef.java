package unnamed;

/** kotlin-reflect's SimpleType as KotlinTypeFactory.simpleType builds it: attributes, constructor, arguments and nullability. */
public final class SimpleTypeRef implements TypeRef {
    public final TypeAttributes attributes;
    public final TypeConstructorRef constructor;
    public final java.util.List arguments;
    public final boolean nullable;

    public SimpleTypeRef(TypeAttributes attributes, TypeConstructorRef constructor, java.util.List arguments, boolean nullable) {
        this.attributes = attributes;
        this.constructor = constructor;
        this.arguments = arguments;
        this.nullable = nullable;
    }
}
