/*
 * Copies a mesh's vertex and coordinate arrays into direct, native-order float buffers that are
 * ready to read, and maps its mode to a primitive type code.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public final class MeshBuffers {
    public final FloatBuffer vertexBuffer;
    public final FloatBuffer normalBuffer;
    public final int vertexCount;
    public final byte primitiveType;

    public MeshBuffers(MeshData data) {
        float[] verts = (float[]) data.vertices;
        // Three floats per vertex; e.g., 9 floats give 3 vertices, and 10 would also give 3
        // because the division truncates.
        this.vertexCount = verts.length / 3;

        FloatBuffer vb = ByteBuffer.allocateDirect(verts.length * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        ((Buffer) vb.put(verts)).flip();
        this.vertexBuffer = vb;

        float[] normals = (float[]) data.coordinates;
        FloatBuffer nb = ByteBuffer.allocateDirect(normals.length * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        ((Buffer) nb.put(normals)).flip();
        this.normalBuffer = nb;

        // Mode 2 maps to 6, mode 1 maps to 5, and any other mode maps to 4.
        switch (data.mode) {
            case 2:
                this.primitiveType = 6;
                break;
            case 1:
                this.primitiveType = 5;
                break;
            default:
                this.primitiveType = 4;
                break;
        }
    }
}
