/*
 * Gives each vanilla beacon an extra radius. After each pyramid recount, the layers are scanned
 * for material bonuses and the sum is stored, saved with the block and sent to clients. After
 * vanilla applies its effects, a second pass applies them again over the enlarged radius. Saves
 * and update packets write the same key, so onLoad restores it in both cases.
 */
package com.brinovio.beaconmaterialscaling.mixin;

import com.brinovio.beaconmaterialscaling.logic.BeaconProcessor;
import com.brinovio.beaconmaterialscaling.util.IBeaconMaterialData;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BeaconBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(BeaconBlockEntity.class)
public abstract class BeaconBlockCounterMixin extends BlockEntity implements IBeaconMaterialData {

    /**
     * Zero means no bonus. The value is overwritten on every pyramid recount and read whenever
     * effects are applied.
     */
    @Unique
    private int bms$extraRadius = 0;

    public BeaconBlockCounterMixin(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    // Implementation of IBeaconMaterialData
    @Override
    public int bms$getExtraRadius() { return bms$extraRadius; }
    
    @Override
    public void bms$setExtraRadius(int radius) { this.bms$extraRadius = radius; }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider lookupProvider) {
        // Starts from the full saved data so clients also receive the vanilla fields, then adds
        // the extra radius.
        CompoundTag tag = saveWithoutMetadata(lookupProvider);
        tag.putInt("BMS$ExtraRadius", this.bms$extraRadius);
        return tag;
    }

    @Override
    public Packet<ClientGamePacketListener> getUpdatePacket() {
        // Returning this packet lets block updates carry getUpdateTag's data to clients.
        return ClientboundBlockEntityDataPacket.create(this);
    }

    // Inject in updateBase
    @Inject(method = "updateBase", at = @At("RETURN"))
    private static void onUpdateBase(Level level, int x, int y, int z, CallbackInfoReturnable<Integer> cir) {

        BlockPos pos = new BlockPos(x, y, z);

        if (level.getBlockEntity(pos) instanceof IBeaconMaterialData beacon) {

            // updateBase returns the pyramid level count, so exactly that many layers are scanned.
            // A count of 0 scans none and gives a bonus of 0.
            int bonus = BeaconProcessor.scanPyramidBonus(level, pos, cir.getReturnValue());

            beacon.bms$setExtraRadius(bonus);
            
            if (!level.isClientSide) {
                // Resends the unchanged state with flags 3 so tracking clients receive the new
                // radius through the update packet.
                level.sendBlockUpdated(pos, level.getBlockState(pos), level.getBlockState(pos), 3);
            }
        }
    }

    // Inject in applyEffects
    @Inject(method = "applyEffects", at = @At("TAIL"))
    private static void onApplyEffects(Level level, BlockPos pos, int levels, Holder<MobEffect> primary, Holder<MobEffect> secondary, CallbackInfo ci) {
        if (level.getBlockEntity(pos) instanceof IBeaconMaterialData beacon) {
            // Four levels with two netherite layers give 4*10+10+40 = 90 blocks.
            double radius = BeaconProcessor.getRadius(levels, beacon.bms$getExtraRadius());
            BeaconProcessor.applyEffects(level, pos, radius, levels, primary, secondary);
        }
    }

    // Data saving on elements
    @Inject(method = "saveAdditional", at = @At("TAIL"))
    private void onSave(CompoundTag tag, HolderLookup.Provider registries, CallbackInfo ci) {
        tag.putInt("BMS$ExtraRadius", this.bms$extraRadius);
    }

    @Inject(method = "loadAdditional", at = @At("TAIL"))
    private void onLoad(CompoundTag tag, HolderLookup.Provider registries, CallbackInfo ci) {
        // getInt returns 0 when the key is absent, so beacons saved without it load with no bonus.
        this.bms$extraRadius = tag.getInt("BMS$ExtraRadius");
    }
}
