/*
 * Exposes the client level's private list of block entities so that other code can iterate over
 * it.
 */
package com.brinovio.beaconmaterialscaling.mixin;

import java.util.List;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.level.block.entity.BlockEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(ClientLevel.class)
public interface IClientLevelAccessor {
    @Accessor("blockEntityList")
    List<BlockEntity> getBlockEntityList();
}
