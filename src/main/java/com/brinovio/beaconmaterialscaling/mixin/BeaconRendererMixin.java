/*
 * Hooks the vanilla beacon renderer so that each beacon it draws on the client is handed to
 * RangeRenderer first.
 */
package com.brinovio.beaconmaterialscaling.mixin;

import com.brinovio.beaconmaterialscaling.client.RangeRenderer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BeaconRenderer;
import net.minecraft.world.level.block.entity.BeaconBlockEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * The injection never cancels, so vanilla still draws the beacon normally after registration.
 */
@Mixin(BeaconRenderer.class)
public class BeaconRendererMixin {
    // Inyectamos HEAD. Esto se ejecuta una vez por cada beacon renderizado.
    @Inject(method = "render", at = @At("HEAD"))
    private void onRender(BeaconBlockEntity pBlockEntity, float pPartialTick, PoseStack pPoseStack, MultiBufferSource pMultiBufferSource, int pPackedLight, int pPackedOverlay, CallbackInfo ci) {
        // Registramos el beacon en el renderizador de rango
        RangeRenderer.register(pBlockEntity);
    }
}
