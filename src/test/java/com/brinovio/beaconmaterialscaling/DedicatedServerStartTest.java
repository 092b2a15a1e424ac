/*
 * Loads the mod as a dedicated server, then checks that none of its client-side listeners react:
 * opening a beacon screen leaves the same screen in the event, and an entity place event at a
 * position whose preview flag is set leaves that flag set.
 */
package com.brinovio.beaconmaterialscaling;

import static org.junit.jupiter.api.Assertions.*;

import com.brinovio.beaconmaterialscaling.client.RangeRenderer;

import net.minecraft.client.gui.screens.inventory.BeaconScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.ModLoader;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.BlockEvent;

import org.junit.jupiter.api.Test;

// Its own game: the mod started as a dedicated server.
class DedicatedServerStartTest {
    @Test
    void dedicatedServerRegistersNoScreenHandlerNorClientEvents() throws Exception {
        ModLoader.load(Dist.DEDICATED_SERVER);
        BeaconScreen vanilla = new BeaconScreen(null, null, null);
        ScreenEvent.Opening opening = new ScreenEvent.Opening(vanilla);
        NeoForge.EVENT_BUS.post(opening);
        assertSame(vanilla, opening.getNewScreen());
        // Set the flag first so that a listener clearing it on placement would fail the assertion
        // below.
        RangeRenderer.togglePosition(BlockPos.ZERO);
        NeoForge.EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(new Level(false), BlockPos.ZERO));
        assertTrue(RangeRenderer.isPositionVisible(BlockPos.ZERO));
    }
}
