// Stand-in for Minecraft 1.21.1's BeaconBlockEntity: counts its pyramid and applies its effects on tick.
package net.minecraft.world.level.block.entity;

import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class BeaconBlockEntity extends BlockEntity {
    private static final Set<Block> BASE_BLOCKS = Set.of(Blocks.IRON_BLOCK, Blocks.GOLD_BLOCK, Blocks.EMERALD_BLOCK, Blocks.DIAMOND_BLOCK, Blocks.NETHERITE_BLOCK);

    int levels;
    public Holder<MobEffect> primaryPower;
    public Holder<MobEffect> secondaryPower;

    public BeaconBlockEntity(BlockPos pos, BlockState state) { super(BlockEntityType.BEACON, pos, state); }

    public static void tick(Level level, BlockPos pos, BlockState state, BeaconBlockEntity beacon) {
        beacon.levels = updateBase(level, pos.getX(), pos.getY(), pos.getZ());
        applyEffects(level, pos, beacon.levels, beacon.primaryPower, beacon.secondaryPower);
    }

    // Counts the full layers of base blocks under the beacon, up to 4; layer n is n below and spans n each way.
    private static int updateBase(Level level, int x, int y, int z) {
        for (int layer = 1; layer <= 4; layer++) {
            for (int dx = -layer; dx <= layer; dx++) {
                for (int dz = -layer; dz <= layer; dz++) {
                    if (!BASE_BLOCKS.contains(level.getBlockState(new BlockPos(x + dx, y - layer, z + dz)).getBlock())) return layer - 1;
                }
            }
        }
        return 4;
    }

    // The game's own effects, over its shorter radius, are not modelled here.
    private static void applyEffects(Level level, BlockPos pos, int levels, Holder<MobEffect> primary, Holder<MobEffect> secondary) { }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) { super.saveAdditional(tag, registries); }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) { super.loadAdditional(tag, registries); }
}
