// Stand-in for Minecraft 1.21.1's Button, with its widget parts: place, size, hover, tooltip, and an action run when pressed.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;

public abstract class Button {
    private final int x;
    private final int y;
    public final int width;
    public final int height;
    public boolean active = true;
    protected boolean isHovered;
    private Tooltip tooltip;
    private final OnPress onPress;

    /**
     * Takes no message or narration, unlike Minecraft's Button constructor.
     */
    protected Button(int x, int y, int width, int height, OnPress onPress) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.onPress = onPress;
    }

    public int getX() { return x; }
    public int getY() { return y; }
    public boolean isHovered() { return isHovered; }
    public Tooltip getTooltip() { return tooltip; }
    public void setTooltip(Tooltip tooltip) { this.tooltip = tooltip; }
    public void onPress() { onPress.onPress(this); }

    /**
     * No visible check; Minecraft's widget skips hover and drawing while invisible.
     */
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        isHovered = mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
        renderWidget(guiGraphics, mouseX, mouseY, partialTick);
    }

    protected abstract void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick);

    public interface OnPress {
        void onPress(Button button);
    }
}
