/*
 * Mod entry point. On the client only, it registers a handler on the NeoForge game event bus. That
 * handler replaces each vanilla beacon screen that is about to open with a CustomBeaconScreen. The
 * new screen is built from the same menu, the local player's inventory and the same title.
 */
package com.brinovio.beaconmaterialscaling;

import com.brinovio.beaconmaterialscaling.client.gui.CustomBeaconScreen;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.BeaconScreen;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.common.NeoForge;

@Mod(BeaconMaterialScaling.MODID)
public class BeaconMaterialScaling
{
 public static final String MODID = "beaconmaterialscaling";

    public BeaconMaterialScaling(IEventBus modEventBus, Dist dist) {
        if (dist.isClient()) {
            // Only the client registers the handler, because the screen event and the Minecraft
            // instance it uses are client classes.
            NeoForge.EVENT_BUS.register(new ClientHandler());
        }
    }

    private static class ClientHandler {
        @SubscribeEvent
        public void onScreenOpening(ScreenEvent.Opening event) {
            // The second check leaves a CustomBeaconScreen unchanged, so a screen this handler
            // already produced is not wrapped again.
            if (event.getScreen() instanceof BeaconScreen original && !(original instanceof CustomBeaconScreen)) {
                // The original's menu is reused, so the replacement shows the same container
                // state.
                CustomBeaconScreen customScreen = new CustomBeaconScreen(
                        original.getMenu(),
                        Minecraft.getInstance().player.getInventory(),
                        original.getTitle()
                );
                event.setNewScreen(customScreen);
            }
        }
    }
}
