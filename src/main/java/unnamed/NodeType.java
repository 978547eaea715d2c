/*
 * Three node categories: containers, strings and scalar values.
 */
package unnamed;

public enum NodeType {
    CONTAINER, STRING, SCALAR;
    private NodeType() {
    }

}
