/*
 * Holds one sub-mesh's arrays, stored as Object, so readers must cast them back to float[].
 */
package unnamed;

/** One sub-mesh of a spherical projection: vertex and texture coordinates and the draw mode. */
public final class MeshData {
    public final Object vertices;
    public final Object coordinates;
    public final int mode;

    public MeshData(float[] vertices, float[] coordinates, int mode) {
        this.vertices = vertices;
        this.coordinates = coordinates;
        this.mode = mode;
    }
}
