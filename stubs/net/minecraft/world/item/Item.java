// Stand-in for Minecraft 1.21.1's Item, known by its name.
package net.minecraft.world.item;

public record Item(String name) {
    @Override
    public String toString() { return name; }
}
