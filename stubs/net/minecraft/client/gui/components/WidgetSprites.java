// Stand-in for Minecraft 1.21.1's WidgetSprites: a widget's sprite for each enabled and focused state.
package net.minecraft.client.gui.components;

import net.minecraft.resources.ResourceLocation;

public record WidgetSprites(ResourceLocation enabled, ResourceLocation disabled, ResourceLocation enabledFocused, ResourceLocation disabledFocused) {
    public ResourceLocation get(boolean isEnabled, boolean isFocused) {
        if (isEnabled) return isFocused ? enabledFocused : enabled;
        return isFocused ? disabledFocused : disabled;
    }
}
