// Stand-in for Minecraft 1.21.1's ImageButton: a button drawn with a sprite for its state.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;

public class ImageButton extends Button {
    protected final WidgetSprites sprites;

    public ImageButton(int x, int y, int width, int height, WidgetSprites sprites, OnPress onPress) {
        super(x, y, width, height, onPress);
        this.sprites = sprites;
    }

    @Override
    public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        guiGraphics.blitSprite(sprites.get(active, isHovered()), getX(), getY(), width, height);
    }
}
