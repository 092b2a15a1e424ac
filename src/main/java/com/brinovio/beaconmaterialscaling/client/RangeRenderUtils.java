/*
 * Helpers shared by the range overlay. They provide a translucent quad render type, a colour
 * derived from a block position, and a time-based alpha pulse that makes the faces breathe.
 */
package com.brinovio.beaconmaterialscaling.client;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.awt.Color;

import net.minecraft.client.renderer.RenderStateShard;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;

public class RangeRenderUtils {
    /**
     * Position-and-colour quads with translucent blending. They write colour but not depth, yet
     * are still depth-tested with LEQUAL, so terrain hides them without them hiding each other.
     * With culling off, faces stay visible from inside the box.
     */
    public static final RenderType QUADS_TYPE = RenderType.create("beacon_prime_area",
            DefaultVertexFormat.POSITION_COLOR, VertexFormat.Mode.QUADS, 256, false, true,
            RenderType.CompositeState.builder()
                    .setShaderState(RenderStateShard.POSITION_COLOR_SHADER)
                    .setTransparencyState(RenderStateShard.TRANSLUCENT_TRANSPARENCY)
                    .setWriteMaskState(RenderStateShard.COLOR_WRITE)
                    .setDepthTestState(RenderStateShard.LEQUAL_DEPTH_TEST)
                    .setCullState(RenderStateShard.NO_CULL)
                    .createCompositeState(false));

    public static Color getUniqueColor(BlockPos pos) {
        // The multiply may overflow, which only scrambles the value. The % keeps the sign, so hash
        // % 360 lies in -359..359. abs then gives a hue from 0 to about 0.997; for example, -90
        // gives 0.25.
        long hash = pos.asLong() * 31L;
        // %360 para tener un rango de colores válido
        float hue = Math.abs((hash % 360) / 360f);
        // Saturation and brightness are fixed, so only the hue differs between positions.
        return Color.getHSBColor(hue, 0.75f, 0.85f);
    }

    public static float calculatePulseAlpha(float baseAlpha) {
        // This is the fraction through a 2-second cycle. The sine adds ±0.03, so a base of 0.15
        // swings between 0.12 and 0.18. The 0.05 floor only matters for bases below 0.08.
        float time = (System.currentTimeMillis() % 2000) / 2000f;
        float pulse = (float) Math.sin(time * 2f * Math.PI) * 0.03f;
        return Math.max(0.05f, baseAlpha + pulse);
    }
}
