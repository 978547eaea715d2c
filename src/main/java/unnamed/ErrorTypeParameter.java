/*
 * Type marker for an error type parameter, identified by an int index. toString starts with
 * "[Error type parameter " and hands the index and ']' to appendAndBuild.
 */
package unnamed;

public final class ErrorTypeParameter implements TypeMarker {
    public final int typeIndex;

    public ErrorTypeParameter(int typeIndex) {
        this.typeIndex = typeIndex;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("[Error type parameter ");
        return SqlBuilderFactory.appendAndBuild(sb, this.typeIndex, ']');
    }
}
