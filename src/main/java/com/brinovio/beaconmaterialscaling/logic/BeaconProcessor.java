package com.brinovio.beaconmaterialscaling.logic;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;

/**
 * Computes the extra beacon range granted by pyramid materials and applies the effects
 */
public class BeaconProcessor {

    // Calculate the effect radius from the pyramid levels plus the extra radius
    public static double getRadius(int levels, int extraRadius) {
        // No pyramid means radius 0, which applyEffects treats as nothing to do.
        if (levels <= 0) return 0;
        // Example: 4 levels with a 35 bonus gives 4 * 10 + 10 + 35 = 85.
        return (levels * 10 + 10) + extraRadius;
    }

    // Sum the bonus radius of every pyramid layer
    public static int scanPyramidBonus(Level level, BlockPos pos, int baseLevels) {
        int bonusRadius = 0;
        // Layer i is i blocks below the beacon and covers (2i + 1)^2 blocks, e.g. 9 for layer 1.
        for (int i = 1; i <= baseLevels; i++) {
            bonusRadius += getLevelBonus(level, pos, i);
        }
        return bonusRadius;
    }

    private static int getLevelBonus(Level level, BlockPos pos, int layer) {
        int yToScan = pos.getY() - layer;
        // The block directly under the beacon at this depth sets the material the whole layer must
        // match.
        Block materialBase = level.getBlockState(pos.below(layer)).getBlock();

        // Scanning: the whole layer must be made of the same block
        for (int x = pos.getX() - layer; x <= pos.getX() + layer; x++) {
            for (int z = pos.getZ() - layer; z <= pos.getZ() + layer; z++) {
                if (level.getBlockState(new BlockPos(x, yToScan, z)).getBlock() != materialBase) {
                    // One mismatched block cancels the bonus for this whole layer.
                    return 0;
                }
            }
        }

        if (materialBase == Blocks.GOLD_BLOCK) return 5;
        if (materialBase == Blocks.EMERALD_BLOCK) return 10;
        if (materialBase == Blocks.DIAMOND_BLOCK) return 15;
        if (materialBase == Blocks.NETHERITE_BLOCK) return 20;
        
        // Uniform layers of any other block add nothing.
        return 0;
    }

    // Effects to apply to the player
    public static void applyEffects(Level level, BlockPos pos, double radius, int levels, Holder<MobEffect> primary, Holder<MobEffect> secondary) {
        if (primary == null || radius <= 0) return;

        // Inflate grows the box by the radius on every side; expandTowards then adds the max build
        // height upward only.
        AABB area = new AABB(pos).inflate(radius).expandTowards(0.0D, level.getMaxBuildHeight(), 0.0D);
        List<Player> players = level.getEntitiesOfClass(Player.class, area);
        // A full pyramid with the same effect twice gives it one level higher, as the game does.
        int amplifier = levels >= 4 && primary == secondary ? 1 : 0;

        for (Player player : players) {
            // 330 ticks = 16.5 seconds
            player.addEffect(new MobEffectInstance(primary, 330, amplifier, true, true));
            // The second effect needs a full pyramid and must differ from the first.
            if (levels >= 4 && secondary != null && primary != secondary) {
                player.addEffect(new MobEffectInstance(secondary, 330, 0, true, true));
            }
        }
    }
}
