// Stand-in for Minecraft 1.21.1's Camera: where the player looks from.
package net.minecraft.client;

import net.minecraft.world.phys.Vec3;

public class Camera {
    public Vec3 position = new Vec3(0, 0, 0);

    public Vec3 getPosition() { return position; }
}
