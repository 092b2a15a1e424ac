// Stand-in for Minecraft 1.21.1's HitResult: what the crosshair is on.
package net.minecraft.world.phys;

public interface HitResult { }
