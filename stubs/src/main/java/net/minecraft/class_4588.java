// Stand-in for Minecraft's VertexConsumer (class_4588): only what this mod uses.
package net.minecraft;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.joml.Vector4f;

public interface class_4588 {
    /** vertex */
    class_4588 method_22912(double x, double y, double z);

    /** color */
    class_4588 method_1336(int red, int green, int blue, int alpha);

    /** texture */
    class_4588 method_22913(float u, float v);

    /** overlay */
    class_4588 method_22922(int overlay);

    /** light */
    class_4588 method_22916(int light);

    /** normal */
    class_4588 method_22914(float x, float y, float z);

    /** next: the vertex is complete. */
    void method_1344();

    /** vertex, with the point moved by the matrix */
    default class_4588 method_22918(Matrix4f matrix, float x, float y, float z) {
        Vector4f p = matrix.transform(new Vector4f(x, y, z, 1.0f));
        return method_22912(p.x, p.y, p.z);
    }

    /** normal, with the vector turned by the matrix */
    default class_4588 method_23763(Matrix3f matrix, float x, float y, float z) {
        Vector3f n = matrix.transform(new Vector3f(x, y, z));
        return method_22914(n.x, n.y, n.z);
    }
}
