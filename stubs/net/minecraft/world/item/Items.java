// Stand-in for Minecraft 1.21.1's Items: the ones the beacon screen shows.
package net.minecraft.world.item;

public class Items {
    public static final Item NETHERITE_INGOT = new Item("netherite_ingot");
    public static final Item EMERALD = new Item("emerald");
    public static final Item DIAMOND = new Item("diamond");
    public static final Item GOLD_INGOT = new Item("gold_ingot");
    public static final Item IRON_INGOT = new Item("iron_ingot");
}
