/*
 * Exposes a beacon menu's private ContainerLevelAccess, which links the open menu to its level and
 * block position.
 */
package com.brinovio.beaconmaterialscaling.mixin;

import net.minecraft.world.inventory.BeaconMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(BeaconMenu.class)
public interface IBeaconMenuAccessor {
    @Accessor("access")
    ContainerLevelAccess getAccess();
}
