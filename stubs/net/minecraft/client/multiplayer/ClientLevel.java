// Stand-in for Minecraft 1.21.1's ClientLevel: the level as the client sees it.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

public class ClientLevel extends Level {
    private final List<BlockEntity> blockEntityList = new ArrayList<>();

    public ClientLevel() { super(true); }
}
