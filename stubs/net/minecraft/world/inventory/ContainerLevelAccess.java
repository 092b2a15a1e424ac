// Stand-in for Minecraft 1.21.1's ContainerLevelAccess.
package net.minecraft.world.inventory;

public interface ContainerLevelAccess {
    ContainerLevelAccess NULL = new ContainerLevelAccess() { };
}
