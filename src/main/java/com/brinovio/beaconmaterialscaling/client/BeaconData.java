/*
 * Holds a beacon's block position and effect radius, and builds the box drawn to show that radius.
 * The radius comes from BeaconProcessor.getRadius, which takes the pyramid level count read
 * through the accessor and an extra radius. The extra radius comes from IBeaconMaterialData, or is
 * 0 when the entity does not implement it.
 */
package com.brinovio.beaconmaterialscaling.client;

import com.brinovio.beaconmaterialscaling.logic.BeaconProcessor;
import com.brinovio.beaconmaterialscaling.mixin.IBeaconBlockEntityAccessor;
import com.brinovio.beaconmaterialscaling.util.IBeaconMaterialData;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BeaconBlockEntity;
import net.minecraft.world.phys.AABB;

public record BeaconData(BlockPos pos, double radius) {

    /**
     * Extrae los datos de un BeaconBlockEntity
     */
    public static BeaconData from(BeaconBlockEntity beacon) {
        int levels = ((IBeaconBlockEntityAccessor) beacon).getLevels();
        int bonus = beacon instanceof IBeaconMaterialData extra
                ? extra.bms$getExtraRadius() : 0;
        return new BeaconData(beacon.getBlockPos(), BeaconProcessor.getRadius(levels, bonus));
    }

    /**
     * Genera la caja de renderizado
     */
    public AABB getRenderingBox() {
        float off = 0.005F;
        // The box is relative to the beacon block's corner, because the caller translates to pos.
        // It spans from -radius to radius+1 so the beacon block's own width is covered, plus 0.005
        // on each side. Vertically it covers world y -64 to 319. Example: radius 20 at y 70 gives
        // x from -20.005 to 21.005 and y from -134 to 249.
        return new AABB(
                -radius - off,
                -pos.getY() - 64,
                -radius - off,
                radius + 1 + off,
                319 - pos.getY(),
                radius + 1 + off
        );
    }
}
