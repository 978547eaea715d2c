/*
 * A simple type with no arguments, projections or declaration, identified by a JavaClassModel, a
 * CapturedType2 classifier and a nullability flag; toString shows only the classifier.
 */
package unnamed;

import java.util.List;

public final class SimpleKotlinType2 extends SimpleTypeBase implements TypeWithNullability {

    public final JavaClassModel type;
    public final CapturedType2 classifier;
    public final boolean nullable;

    public SimpleKotlinType2(JavaClassModel type, CapturedType2 classifier, boolean nullable) {
        super(TypeAttributeSet.EMPTY);
        this.type = type;
        this.classifier = classifier;
        this.nullable = nullable;
    }

    @Override
    public final SimpleTypeBase withNullability(boolean newNullability) {
        // Returns this when the nullability is unchanged, otherwise a new instance with the same
        // type and classifier.
        return newNullability == isMarkedNullable() ? this : new SimpleKotlinType2(type, classifier, newNullability);
    }

    @Override
    public final List getArguments() {
        return EmptyListSingleton.INSTANCE;
    }

    @Override
    public final ClassifierInfo getDeclaration() {
        return null;
    }

    @Override
    public final List getProjections() {
        return EmptyListSingleton.INSTANCE;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof SimpleKotlinType2 ktt) {
            var otherType = ktt.type;
            // classifier is compared by identity while type goes through safeEquals; identical
            // classifiers share a hashCode, so equal objects hash alike.
            return ObfuscatedStateHelpers.safeEquals(type,otherType) && ktt.classifier == this.classifier && ktt.nullable == this.nullable;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int result = 0;
        // A null type contributes 0, so a null type and a type whose hashCode is 0 combine the
        // same way.
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + classifier.hashCode();
        result = 31 * result + Boolean.hashCode(isMarkedNullable());
        return result;
    }

    @Override
    public final String toString() {
        return classifier.toString();
    }

    @Override
    public final boolean isMarkedNullable() {
        return nullable;
    }
}
