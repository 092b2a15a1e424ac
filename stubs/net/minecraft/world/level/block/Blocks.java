// Stand-in for Minecraft 1.21.1's Blocks: air, the beacon and the pyramid blocks.
package net.minecraft.world.level.block;

public class Blocks {
    public static final Block AIR = new Block();
    public static final Block BEACON = new Block();
    public static final Block IRON_BLOCK = new Block();
    public static final Block GOLD_BLOCK = new Block();
    public static final Block EMERALD_BLOCK = new Block();
    public static final Block DIAMOND_BLOCK = new Block();
    public static final Block NETHERITE_BLOCK = new Block();
}
