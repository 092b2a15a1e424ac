/*
 * Draws a translucent box with a coloured outline around each chosen beacon to show its effect
 * range. Beacon entities are collected through register, and the positions to show are switched
 * with togglePosition. Each frame, at the after-translucent-blocks stage, every registered beacon
 * whose position is in the visible set and still holds a beacon block gets its area drawn. All
 * state is static and shared by every caller.
 */
package com.brinovio.beaconmaterialscaling.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.awt.Color;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.WeakHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BeaconBlockEntity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;

import org.joml.Matrix4f;

public class RangeRenderer {
    /**
     * Base face opacity before the pulse is applied.
     */
    public static final float AREA_ALPHA_FACE = 0.15f;
    public static final float AREA_ALPHA_LINE = 1.0f;

    /**
     * Backed by a WeakHashMap, so an entity drops out once nothing else strongly references it,
     * with no explicit unregister.
     */
    private static final Set<BeaconBlockEntity> BEACONS = Collections.newSetFromMap(new WeakHashMap<>());
    /**
     * Positions match by value, so visibility belongs to the spot, not to a particular entity
     * instance.
     */
    private static final Set<BlockPos> VISIBLE_BEACONS = new HashSet<>();

    public static boolean isPositionVisible(BlockPos pos) {
        return VISIBLE_BEACONS.contains(pos);
    }

    public static void togglePosition(BlockPos pos) {
        // remove returns false when the position is absent, and only then is it added. Each call
        // therefore flips the state.
        if (!VISIBLE_BEACONS.remove(pos)) VISIBLE_BEACONS.add(pos);
    }

    public static void removePosition(BlockPos pos) {
        VISIBLE_BEACONS.remove(pos);
    }

    public static void register(BeaconBlockEntity beacon) {
        BEACONS.add(beacon);
    }

    /**
     * Aquí en NeoForge usamos el evento RenderLevelStageEvent
     */
    public static void onRenderLevel(RenderLevelStageEvent event) {
        // The event fires once per stage, so this check limits drawing to one pass per frame.
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_TRANSLUCENT_BLOCKS) return;

        Minecraft mc = Minecraft.getInstance();
        if (mc.level == null) return;

        PoseStack poseStack = event.getPoseStack();
        Vec3 cameraPos = mc.gameRenderer.getMainCamera().getPosition();

        for (BeaconBlockEntity beacon : BEACONS) {
            // Entities marked removed may still be held by the weak set until collected, so they
            // are skipped here.
            if (beacon == null || beacon.isRemoved()) continue;

            BlockPos pos = beacon.getBlockPos();
            if (!isPositionVisible(pos) || !(mc.level.getBlockState(pos).is(Blocks.BEACON))) {
                // When the block is no longer a beacon, the position is also cleared, so a beacon
                // placed there later starts hidden. The entity itself stays in BEACONS.
                if(!(mc.level.getBlockState(pos).is(Blocks.BEACON))) removePosition(pos);
                continue;
            }

            renderBeaconArea(poseStack, cameraPos, beacon);
        }
    }

    private static void renderBeaconArea(PoseStack poseStack, Vec3 cameraPos, BeaconBlockEntity beacon) {
        // The radius is recomputed every frame, so changes to the pyramid or bonus show up at
        // once.
        BeaconData data = BeaconData.from(beacon);
        // A radius of zero or less draws nothing.
        if (data.radius() <= 0) return;

        Color color = RangeRenderUtils.getUniqueColor(data.pos());
        float r = color.getRed() / 255f;
        float g = color.getGreen() / 255f;
        float b = color.getBlue() / 255f;
        float alpha = RangeRenderUtils.calculatePulseAlpha(AREA_ALPHA_FACE);

        poseStack.pushPose();
        // Subtracting the camera position places the beacon block's corner at the origin that
        // getRenderingBox coordinates assume.
        poseStack.translate(data.pos().getX() - cameraPos.x, data.pos().getY() - cameraPos.y, data.pos().getZ() - cameraPos.z);

        AABB box = data.getRenderingBox();
        // The matrix is taken after the translate, so the face vertices share the outline's
        // offset.
        Matrix4f mat = poseStack.last().pose();

        // Faces go first into the translucent quad type. The outline is then drawn through the
        // line type in the same colour at full opacity.
        VertexConsumer faceBuf = mcBuffer(RangeRenderUtils.QUADS_TYPE);
        renderBoxFaces(mat, faceBuf, box, r, g, b, alpha);

        VertexConsumer lineBuf = mcBuffer(RenderType.lines());
        LevelRenderer.renderLineBox(poseStack, lineBuf, box, r, g, b, AREA_ALPHA_LINE);

        poseStack.popPose();
    }

    /**
     * Vertices are appended to the game's shared buffer source for that render type.
     */
    private static VertexConsumer mcBuffer(RenderType type) {
        return Minecraft.getInstance().renderBuffers().bufferSource().getBuffer(type);
    }

    /**
     * Emits 24 vertices, with each group of four forming one quad. The groups are, in order, the
     * bottom (y1), top (y2), z1, z2, x1 and x2 faces. Winding varies between faces, but culling is
     * off, so both sides of each face show.
     */
    private static void renderBoxFaces(Matrix4f mat, VertexConsumer buffer, AABB box, float r, float g, float blue, float alpha) {
        float x1 = (float) box.minX, y1 = (float) box.minY, z1 = (float) box.minZ;
        float x2 = (float) box.maxX, y2 = (float) box.maxY, z2 = (float) box.maxZ;

        // Bottom face at minY.
        buffer.addVertex(mat, x1, y1, z1).setColor(r, g, blue, alpha);
        buffer.addVertex(mat, x2, y1, z1).setColor(r, g, blue, alpha);
        buffer.addVertex(mat, x2, y1, z2).setColor(r, g, blue, alpha);
        buffer.addVertex(mat, x1, y1, z2).setColor(r, g, blue, alpha);

        // Top face at maxY.
        buffer.addVertex(mat, x1, y2, z1).setColor(r, g, blue, alpha);
        buffer.addVertex(mat, x1, y2, z2).setColor(r, g, blue, alpha);
        buffer.addVertex(mat, x2, y2, z2).setColor(r, g, blue, alpha);
        buffer.addVertex(mat, x2, y2, z1).setColor(r, g, blue, alpha);

        buffer.addVertex(mat, x1, y1, z1).setColor(r, g, blue, alpha);
        buffer.addVertex(mat, x1, y2, z1).setColor(r, g, blue, alpha);
        buffer.addVertex(mat, x2, y2, z1).setColor(r, g, blue, alpha);
        buffer.addVertex(mat, x2, y1, z1).setColor(r, g, blue, alpha);

        buffer.addVertex(mat, x1, y1, z2).setColor(r, g, blue, alpha);
        buffer.addVertex(mat, x2, y1, z2).setColor(r, g, blue, alpha);
        buffer.addVertex(mat, x2, y2, z2).setColor(r, g, blue, alpha);
        buffer.addVertex(mat, x1, y2, z2).setColor(r, g, blue, alpha);

        // Face on the minX side.
        buffer.addVertex(mat, x1, y1, z1).setColor(r, g, blue, alpha);
        buffer.addVertex(mat, x1, y1, z2).setColor(r, g, blue, alpha);
        buffer.addVertex(mat, x1, y2, z2).setColor(r, g, blue, alpha);
        buffer.addVertex(mat, x1, y2, z1).setColor(r, g, blue, alpha);

        // Face on the maxX side.
        buffer.addVertex(mat, x2, y1, z1).setColor(r, g, blue, alpha);
        buffer.addVertex(mat, x2, y2, z1).setColor(r, g, blue, alpha);
        buffer.addVertex(mat, x2, y2, z2).setColor(r, g, blue, alpha);
        buffer.addVertex(mat, x2, y1, z2).setColor(r, g, blue, alpha);
    }
}
