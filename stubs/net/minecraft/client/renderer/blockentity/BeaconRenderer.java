// Stand-in for Minecraft 1.21.1's BeaconRenderer: the game calls render for each beacon it draws; the beam is not drawn here.
package net.minecraft.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.level.block.entity.BeaconBlockEntity;

public class BeaconRenderer {
    public void render(BeaconBlockEntity blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) { }
}
