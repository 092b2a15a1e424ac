// Stand-in for Minecraft 1.21.1's Slot: where a menu slot is drawn across.
package net.minecraft.world.inventory;

public class Slot {
    public final int x;

    public Slot(int x) { this.x = x; }
}
