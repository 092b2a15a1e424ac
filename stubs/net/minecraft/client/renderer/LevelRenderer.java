// Stand-in for Minecraft 1.21.1's LevelRenderer: the box outline helper.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.world.phys.AABB;

import org.joml.Matrix4f;

public class LevelRenderer {
    // The 12 edges as vertex pairs: corner bits 1, 2, 4 pick max x, y, z; each edge joins corners one bit apart.
    public static void renderLineBox(PoseStack poseStack, VertexConsumer buffer, AABB box, float red, float green, float blue, float alpha) {
        Matrix4f pose = poseStack.last().pose();
        for (int from = 0; from < 8; from++) {
            for (int bit = 1; bit < 8; bit <<= 1) {
                if ((from & bit) != 0) continue;
                for (int c : new int[] {from, from | bit}) {
                    buffer.addVertex(pose, (float) ((c & 1) == 0 ? box.minX : box.maxX), (float) ((c & 2) == 0 ? box.minY : box.maxY),
                            (float) ((c & 4) == 0 ? box.minZ : box.maxZ)).setColor(red, green, blue, alpha);
                }
            }
        }
    }
}
