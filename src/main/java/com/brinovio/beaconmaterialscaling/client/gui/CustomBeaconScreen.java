/*
 * Replaces the vanilla beacon screen with a larger custom background, a button that toggles the
 * range preview for the beacon being looked at, and a row of payment item icons. The constructor
 * sets the panel size before init runs. Init then centres the layout, adds the button and shifts
 * the payment slot. On each frame, renderBg draws the texture and then the icons.
 */
package com.brinovio.beaconmaterialscaling.client.gui;

import com.brinovio.beaconmaterialscaling.client.gui.components.ShowAreaBeaconButton;

import java.lang.reflect.Field;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.BeaconScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.BeaconMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.BlockHitResult;

public class CustomBeaconScreen extends BeaconScreen {
    
    // --- TEXTURA ---
    private static final ResourceLocation CUSTOM_GUI_TEXTURE = ResourceLocation.fromNamespaceAndPath("beaconmaterialscaling", "textures/gui/container/beacon.png");

    // --- DIMENSIONES ---
    private static final int GUI_WIDTH = 242;
    private static final int GUI_HEIGHT = 219;

    // --- CONFIGURACIÓN DEL SLOT ---
    private static final int PAYMENT_SLOT_INDEX = 0;
    private static final int PAYMENT_SLOT_X_POSITION = 136;

    public CustomBeaconScreen(BeaconMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
        // The size is set here, before init runs, because the inherited init derives the panel's
        // left and top offsets from imageWidth and imageHeight.
        this.imageWidth = GUI_WIDTH;
        this.imageHeight = GUI_HEIGHT;
    }

    @Override
    protected void init() {
        super.init();
        // Centres the 242 by 219 panel: a 480 by 300 screen gives relX 119 and relY 40.
        int relX = (this.width - this.imageWidth) / 2;
        int relY = (this.height - this.imageHeight) / 2;

        // --- GET THE POSITION ---
        BlockPos pos = BlockPos.ZERO;

        // The button is tied to the block under the crosshair when the screen opens. If no block
        // was hit, it falls back to BlockPos.ZERO.
        if (this.minecraft != null && this.minecraft.hitResult instanceof BlockHitResult hit) {
            pos = hit.getBlockPos();
        }

        // --- GENERATE THE SHOW AREA BUTTON ---
        ShowAreaBeaconButton botonArea = new ShowAreaBeaconButton(
            relX + 227, 
            relY + 4, 
            pos
        );
        
        // The 10 by 10 button starts at x offset 227 and ends at 237, inside the 242-wide panel.
        this.addRenderableWidget(botonArea);

        // This runs after super.init so it moves the slot of the already built menu. Slot x 136 is
        // measured from the panel's left edge.
        adjustPaymentSlotLogic();
    }
    
    // Moves the payment slot horizontally via reflection, since Slot.x is final
    private void adjustPaymentSlotLogic() {
        try {
            Slot paymentSlot = this.menu.getSlot(PAYMENT_SLOT_INDEX);
            Field xField = Slot.class.getDeclaredField("x");
            xField.setAccessible(true);
            xField.setInt(paymentSlot, PAYMENT_SLOT_X_POSITION);
        } catch (Exception e) { }
    }

    @Override
    protected void renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        int relX = (this.width - this.imageWidth) / 2;
        int relY = (this.height - this.imageHeight) / 2;

        // Draw background
        guiGraphics.blit(CUSTOM_GUI_TEXTURE, relX, relY, 0, 0, this.imageWidth, this.imageHeight);

        this.renderIngredient(guiGraphics, relX, relY);
    }

    private static final int ICONS_BASE_X = 51;
    private static final int ICONS_BASE_Y = 109;
    private static final int ICONS_OFFSET_X = -31;
    private static final int ICONS_SPACING = 22;

    private void renderIngredient(GuiGraphics guiGraphics, int x, int y){
        // Base 51 plus offset -31 puts netherite 20 pixels in. Emerald, diamond, gold and iron
        // follow at 41, 63, 86 and 108; the minus ones pull emerald and diamond a pixel left.
        int finalX = x + ICONS_BASE_X + ICONS_OFFSET_X;
        int finalY = y + ICONS_BASE_Y;
        guiGraphics.renderFakeItem(new ItemStack(Items.NETHERITE_INGOT), finalX, finalY);
        guiGraphics.renderFakeItem(new ItemStack(Items.EMERALD), finalX + ICONS_SPACING - 1, finalY);
        guiGraphics.renderFakeItem(new ItemStack(Items.DIAMOND), finalX + (ICONS_SPACING * 2) - 1, finalY);
        guiGraphics.renderFakeItem(new ItemStack(Items.GOLD_INGOT), finalX + (ICONS_SPACING * 3), finalY);
        guiGraphics.renderFakeItem(new ItemStack(Items.IRON_INGOT), finalX + (ICONS_SPACING * 4), finalY);
        // Restores an opaque white draw colour for whatever is drawn after the icons.
        guiGraphics.setColor(1.0F, 1.0F, 1.0F, 1.0F);
    }
}
