/*
 * Lets outside code read a beacon's private pyramid level count and call the extra-radius getter
 * that BeaconBlockCounterMixin adds.
 */
package com.brinovio.beaconmaterialscaling.mixin;

import net.minecraft.world.level.block.entity.BeaconBlockEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(BeaconBlockEntity.class)
public interface IBeaconBlockEntityAccessor {
    @Accessor("levels")
    int getLevels();

    @Invoker("bms$getExtraRadius")
    int getExtraRadius(); 
}
