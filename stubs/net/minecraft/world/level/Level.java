// Stand-in for Minecraft 1.21.1's Level: maps of blocks and block entities, and the players in it.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class Level {
    public final boolean isClientSide;
    public final List<Player> players = new ArrayList<>();
    // Positions whose block updates were sent to clients.
    public final List<BlockPos> sentUpdates = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();

    public Level(boolean isClientSide) { this.isClientSide = isClientSide; }

    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
    /**
     * Only stores the state, unlike the game, which also notifies neighbours and sends the change
     * to clients.
     */
    public void setBlockAndUpdate(BlockPos pos, BlockState state) { blocks.put(pos, state); }
    public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }
    public void setBlockEntity(BlockEntity blockEntity) { blockEntities.put(blockEntity.getBlockPos(), blockEntity); }
    /**
     * A fixed 320; the game takes it from the dimension.
     */
    public int getMaxBuildHeight() { return 320; }

    public <T> List<T> getEntitiesOfClass(Class<T> type, AABB area) {
        return players.stream().filter(p -> type.isInstance(p) && area.contains(p.position())).map(type::cast).toList();
    }

    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) { sentUpdates.add(pos); }
}
