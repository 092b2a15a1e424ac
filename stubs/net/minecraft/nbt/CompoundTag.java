// Stand-in for Minecraft 1.21.1's CompoundTag: named values, here only ints.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Integer> ints = new HashMap<>();

    public void putInt(String key, int value) { ints.put(key, value); }

    // A missing key reads as 0, as in the game.
    public int getInt(String key) { return ints.getOrDefault(key, 0); }
}
