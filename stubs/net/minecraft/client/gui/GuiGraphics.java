// Stand-in for Minecraft 1.21.1's GuiGraphics: records what it is asked to draw, one line each.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    public final List<String> drawn = new ArrayList<>();

    public void blit(ResourceLocation texture, int x, int y, int u, int v, int width, int height) { blit(texture, x, y, u, v, width, height, 256, 256); }

    /**
     * u, v and texture size are ignored.
     */
    public void blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        drawn.add("blit " + texture + " " + x + " " + y + " " + width + " " + height);
    }

    public void blitSprite(ResourceLocation sprite, int x, int y, int width, int height) {
        drawn.add("sprite " + sprite + " " + x + " " + y + " " + width + " " + height);
    }

    public void renderFakeItem(ItemStack stack, int x, int y) { drawn.add("item " + stack.getItem() + " " + x + " " + y); }

    /**
     * Ignored here; Minecraft's tints later draws by this colour.
     */
    public void setColor(float red, float green, float blue, float alpha) { }
}
