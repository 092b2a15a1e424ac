// Stand-in for Minecraft 1.21.1's Player: a position, an inventory, and the effects given to it, in order.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.phys.Vec3;

public class Player {
    private final Vec3 position;
    private final Inventory inventory = new Inventory();
    private final List<MobEffectInstance> effects = new ArrayList<>();

    public Player(Vec3 position) { this.position = position; }

    public Vec3 position() { return position; }
    public Inventory getInventory() { return inventory; }

    public boolean addEffect(MobEffectInstance effect) { return effects.add(effect); }

    public List<MobEffectInstance> getActiveEffects() { return effects; }
}
