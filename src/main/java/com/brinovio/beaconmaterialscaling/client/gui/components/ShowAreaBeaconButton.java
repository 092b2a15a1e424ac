/*
 * Draws a 10 by 10 toggle that switches the range preview on or off for one beacon position kept
 * in RangeRenderer. A press flips that position and rewrites the tooltip. Each frame, renderWidget
 * reads the same RangeRenderer state to choose a background sprite and then overlays the area
 * icon.
 */
package com.brinovio.beaconmaterialscaling.client.gui.components;

import com.brinovio.beaconmaterialscaling.client.RangeRenderer;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.components.WidgetSprites;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class ShowAreaBeaconButton extends ImageButton {

    // Sprites
    private static final String URL_SPRITE_BUTTON = "container/beacon/button";
    private static final String URL_SPRITE_BUTTON_DISABLED = "container/beacon/button_disabled";
    private static final String URL_SPRITE_BUTTON_HIGHLIGHTED = "container/beacon/button_highlighted";
    private static final String URL_SPRITE_BUTTON_SELECTED = "container/beacon/button_selected";
    private static final String URL_SPRITE_BUTTON_ICON = "textures/gui/sprites/container/beacon/area_icon.png";

    private static final WidgetSprites SPRITES = new WidgetSprites(
        ResourceLocation.fromNamespaceAndPath("beaconmaterialscaling", URL_SPRITE_BUTTON),
        ResourceLocation.fromNamespaceAndPath("beaconmaterialscaling", URL_SPRITE_BUTTON_DISABLED),
        ResourceLocation.fromNamespaceAndPath("beaconmaterialscaling", URL_SPRITE_BUTTON_HIGHLIGHTED),
        ResourceLocation.fromNamespaceAndPath("beaconmaterialscaling", URL_SPRITE_BUTTON_SELECTED)
    );

    // Icon
    private static final ResourceLocation ICON_SHOW_AREA = ResourceLocation.fromNamespaceAndPath("beaconmaterialscaling", URL_SPRITE_BUTTON_ICON);

    private final BlockPos beaconPos;

    public ShowAreaBeaconButton(int x, int y, BlockPos pos) {
        // The lambda captures pos rather than the field, because the field cannot be used before
        // super returns.
        super(x, y, 10, 10, SPRITES, (button) -> {
            RangeRenderer.togglePosition(pos);
            ((ShowAreaBeaconButton) button).updateTooltip();
        });
        this.beaconPos = pos;
        // Sets the first tooltip to match a preview that may already be shown for this beacon.
        this.updateTooltip();
    }

    public void updateTooltip() {
        // The tooltip offers to hide the area while it is shown, and to show it while it is not.
        boolean isVisible = RangeRenderer.isPositionVisible(this.beaconPos);
        String key = isVisible ? "tooltip.beaconmaterialscaling.hide_area" : "tooltip.beaconmaterialscaling.show_area";
        this.setTooltip(Tooltip.create(Component.translatable(key)));
    }

    @Override
    public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {

        boolean isVisible = RangeRenderer.isPositionVisible(this.beaconPos);
        ResourceLocation spriteToRender;
        // Checks run in priority order. An inactive button shows the disabled sprite. A shown
        // preview uses the selected sprite even under the mouse. After that comes hover, then the
        // plain sprite. get(false, false) yields the disabled sprite and get(true, false) the
        // normal one.
        if (!this.active){
            spriteToRender = SPRITES.get(false, false);
        }else if (isVisible) {
            spriteToRender = ResourceLocation.fromNamespaceAndPath("beaconmaterialscaling", URL_SPRITE_BUTTON_SELECTED);
        } else if (this.isHovered()) {
            spriteToRender = ResourceLocation.fromNamespaceAndPath("beaconmaterialscaling", URL_SPRITE_BUTTON_HIGHLIGHTED);
        } else {
            spriteToRender = SPRITES.get(true, false);
        }
        
        guiGraphics.blitSprite(
            spriteToRender, 
            this.getX(), this.getY(), 
            this.width, this.height
        );

        // Takes the whole icon: region 10 by 10 from uv 0,0 of a 10 by 10 texture, so it is
        // neither scaled nor cropped.
        guiGraphics.blit(
            ICON_SHOW_AREA, 
            this.getX(), this.getY(), 
            0.0F, 0.0F, 
            10, 10, 
            10, 10
        );
    }
}
