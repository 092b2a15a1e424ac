// Stand-in for Minecraft 1.21.1's HolderLookup: the registries handed to save and load.
package net.minecraft.core;

public interface HolderLookup {
    interface Provider { }
}
