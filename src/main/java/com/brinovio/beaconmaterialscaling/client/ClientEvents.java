/*
 * Static client-side listeners. Every level render stage is passed to RangeRenderer, which picks
 * its own stage. A place event that leaves air at its position clears that position from the
 * renderer's visible set. On beacon screen init, the listener locates the beacon under the
 * crosshair.
 */
package com.brinovio.beaconmaterialscaling.client;

import com.brinovio.beaconmaterialscaling.BeaconMaterialScaling;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.BeaconScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.event.level.BlockEvent;

@EventBusSubscriber(modid = BeaconMaterialScaling.MODID, value = Dist.CLIENT)
public class ClientEvents {

    @SubscribeEvent
    public static void onRenderLevel(RenderLevelStageEvent event) {
        RangeRenderer.onRenderLevel(event); // se añade aquí la lógica de renderizado de la zona
    }

    @SubscribeEvent
    public static void onScreenInit(ScreenEvent.Init.Post event) {
        if (event.getScreen() instanceof BeaconScreen beaconScreen) {
            // BlockPos.ZERO marks "no beacon found". A beacon really at 0,0,0 is treated the same
            // way.
            BlockPos pos = BlockPos.ZERO;
            // The position comes from the crosshair target. It is accepted only when a level is
            // loaded and the block there is a beacon.
            if (Minecraft.getInstance().hitResult instanceof BlockHitResult blockHit) {
                BlockPos hitPos = blockHit.getBlockPos();
                if (Minecraft.getInstance().level != null && Minecraft.getInstance().level.getBlockState(hitPos).is(Blocks.BEACON)) {
                    pos = hitPos;
                }
            }
            if (pos.equals(BlockPos.ZERO)) return;
        }
    }

    @SubscribeEvent
    public static void onBlockChange(BlockEvent.EntityPlaceEvent event) {
        // The block state is read after placement, and only air at that position clears its
        // visibility.
        if (event.getLevel().getBlockState(event.getPos()).isAir()) {
            RangeRenderer.removePosition(event.getPos());
        }
    }
}
