// Stand-in for Minecraft 1.21.1's BeaconScreen, with its container-screen parts: menu, image size, background.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.BeaconMenu;

public class BeaconScreen extends Screen {
    protected final BeaconMenu menu;
    protected int imageWidth;
    protected int imageHeight;

    public BeaconScreen(BeaconMenu menu, Inventory inventory, Component title) {
        super(title);
        this.menu = menu;
    }

    public BeaconMenu getMenu() { return menu; }

    // The game's own background art is not drawn here.
    protected void renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) { }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        renderBg(guiGraphics, partialTick, mouseX, mouseY);
        super.render(guiGraphics, mouseX, mouseY, partialTick);
    }
}
