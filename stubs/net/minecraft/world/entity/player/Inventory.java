// Stand-in for Minecraft 1.21.1's player Inventory.
package net.minecraft.world.entity.player;

public class Inventory { }
