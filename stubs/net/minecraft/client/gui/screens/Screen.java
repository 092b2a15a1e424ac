// Stand-in for Minecraft 1.21.1's Screen: size, title, and the widgets it draws.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    /**
     * Holds only buttons; Minecraft's list takes any Renderable.
     */
    public final List<Button> renderables = new ArrayList<>();
    protected Minecraft minecraft;
    public int width;
    public int height;
    private final Component title;

    protected Screen(Component title) { this.title = title; }

    public Component getTitle() { return title; }

    public final void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.width = width;
        this.height = height;
        init();
    }

    protected void init() { }

    /**
     * Minecraft's also adds the widget to the input and narration lists.
     */
    protected <T extends Button> T addRenderableWidget(T widget) {
        renderables.add(widget);
        return widget;
    }

    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        for (Button widget : renderables) widget.render(guiGraphics, mouseX, mouseY, partialTick);
    }
}
