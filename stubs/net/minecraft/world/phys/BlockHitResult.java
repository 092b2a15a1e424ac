// Stand-in for Minecraft 1.21.1's BlockHitResult: the crosshair on a block.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

public record BlockHitResult(BlockPos blockPos) implements HitResult {
    public BlockPos getBlockPos() { return blockPos; }
}
