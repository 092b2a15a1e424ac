// Stand-in for Minecraft 1.21.1's MultiBufferSource: its BufferSource records the vertices asked for.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public interface MultiBufferSource {
    VertexConsumer getBuffer(RenderType type);

    class BufferSource implements MultiBufferSource {
        // Per render type, each vertex as x, y, z after the pose, then r, g, b, a.
        public final Map<RenderType, List<float[]>> drawn = new HashMap<>();

        @Override
        public VertexConsumer getBuffer(RenderType type) {
            List<float[]> vertices = drawn.computeIfAbsent(type, t -> new ArrayList<>());
            return new VertexConsumer() {
                public VertexConsumer addVertex(Matrix4f pose, float x, float y, float z) {
                    Vector3f p = pose.transformPosition(x, y, z, new Vector3f());
                    vertices.add(new float[] {p.x, p.y, p.z, 0, 0, 0, 0});
                    return this;
                }

                public VertexConsumer setColor(float red, float green, float blue, float alpha) {
                    float[] v = vertices.get(vertices.size() - 1);
                    v[3] = red;
                    v[4] = green;
                    v[5] = blue;
                    v[6] = alpha;
                    return this;
                }
            };
        }
    }
}
