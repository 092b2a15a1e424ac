/*
 * Loads the mod once as the client; before each test, world() puts a fresh client level, a player
 * and a crosshair hit on a one-layer beacon into the shared Minecraft instance and clears the
 * preview flag at POS. MC, BUFFERS, shown and RangeRenderer's flags are shared by all tests, so
 * each relies on that reset. effects() instead builds its own server level per call.
 */
package com.brinovio.beaconmaterialscaling;

import static net.minecraft.world.level.block.Blocks.*;
import static net.neoforged.neoforge.client.event.RenderLevelStageEvent.Stage.*;
import static org.junit.jupiter.api.Assertions.*;

import com.brinovio.beaconmaterialscaling.client.RangeRenderUtils;
import com.brinovio.beaconmaterialscaling.client.RangeRenderer;
import com.brinovio.beaconmaterialscaling.client.gui.CustomBeaconScreen;
import com.brinovio.beaconmaterialscaling.util.IBeaconMaterialData;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.BeaconScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BeaconRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.BeaconMenu;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BeaconBlockEntity;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.ModLoader;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.BlockEvent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// The mod started as the client by the stand-in loader, each job driven through the game's own calls.
class JobsTest {
    /**
     * Every beacon sits here; pyramid layer i goes at y 64 - i, so the top layer is at y 63.
     */
    static final BlockPos POS = new BlockPos(0, 64, 0);
    static final Minecraft MC = Minecraft.getInstance();
    /**
     * Shared by all tests; faces() empties it before each stage, so counts cover one stage only.
     */
    static final MultiBufferSource.BufferSource BUFFERS = MC.renderBuffers().bufferSource();
    static final Holder<MobEffect> SPEED = Holder.direct(new MobEffect()), HASTE = Holder.direct(new MobEffect());
    /**
     * Top to bottom; each layer is one material, so every layer is uniform.
     */
    static final Block[] FULL = {GOLD_BLOCK, EMERALD_BLOCK, DIAMOND_BLOCK, NETHERITE_BLOCK};
    /**
     * Static so the next world() can mark it removed; null before the first test.
     */
    static BeaconBlockEntity shown;
    static Player player;

    @BeforeAll
    static void start() throws Exception {
        ModLoader.load(Dist.CLIENT);
    }

    // A client level with a beacon on one gold layer (radius 25) under the crosshair; the last one is unloaded.
    @BeforeEach
    void world() {
        if (shown != null) shown.setRemoved();
        MC.level = new ClientLevel();
        MC.player = new Player(new Vec3(0, 65, 3));
        MC.hitResult = new BlockHitResult(POS);
        shown = tick(MC.level, beacon(MC.level, GOLD_BLOCK));
        // The flag lives in RangeRenderer's static state, so an earlier test's flag would leak
        // otherwise.
        RangeRenderer.removePosition(POS);
    }

    /**
     * Layer i (from 1) fills a (2i + 1)-wide square at y 64 - i from layers[i - 1], so two layers
     * fill 3x3 at y 63 and 5x5 at y 62; the entity is registered unticked, and with no layers only
     * the beacon is placed.
     */
    static BeaconBlockEntity beacon(Level level, Block... layers) {
        for (int i = 1; i <= layers.length; i++) {
            for (int x = -i; x <= i; x++) {
                for (int z = -i; z <= i; z++) level.setBlockAndUpdate(new BlockPos(x, 64 - i, z), layers[i - 1].defaultBlockState());
            }
        }
        level.setBlockAndUpdate(POS, BEACON.defaultBlockState());
        BeaconBlockEntity beacon = new BeaconBlockEntity(POS, BEACON.defaultBlockState());
        level.setBlockEntity(beacon);
        return beacon;
    }

    static BeaconBlockEntity tick(Level level, BeaconBlockEntity beacon) {
        // Always ticks at POS with the level's state there, so the beacon must sit at POS.
        BeaconBlockEntity.tick(level, POS, level.getBlockState(POS), beacon);
        return beacon;
    }

    /**
     * The cast throws ClassCastException unless the loaded mod made BeaconBlockEntity implement
     * IBeaconMaterialData.
     */
    static int bonus(BeaconBlockEntity beacon) { return ((IBeaconMaterialData) beacon).bms$getExtraRadius(); }

    // Face vertices drawn in one frame stage.
    static List<float[]> faces(RenderLevelStageEvent.Stage stage) {
        BUFFERS.drawn.clear();
        NeoForge.EVENT_BUS.post(new RenderLevelStageEvent(stage, new PoseStack()));
        return BUFFERS.drawn.getOrDefault(RangeRenderUtils.QUADS_TYPE, List.of());
    }

    static BeaconScreen vanilla() {
        return new BeaconScreen(new BeaconMenu(null), MC.player.getInventory(), Component.translatable("container.beacon"));
    }

    static void show() {
        // Rendering first: the preview draws only beacons the beacon renderer has drawn.
        new BeaconRenderer().render(shown, 0, new PoseStack(), BUFFERS, 0, 0);
        RangeRenderer.togglePosition(POS);
    }

    @Test
    void clientStartReplacesTheVanillaBeaconScreenOnce() {
        BeaconScreen vanilla = vanilla();
        // setScreen posts the opening event, where the mod's listener swaps in its own screen.
        MC.setScreen(vanilla);
        CustomBeaconScreen custom = assertInstanceOf(CustomBeaconScreen.class, MC.screen);
        assertSame(vanilla.getMenu(), custom.getMenu());
        assertSame(vanilla.getTitle(), custom.getTitle());
        // Posting again with the custom screen must leave it as is, not wrap it anew.
        ScreenEvent.Opening again = new ScreenEvent.Opening(custom);
        NeoForge.EVENT_BUS.post(again);
        assertSame(custom, again.getNewScreen());
    }

    @Test
    void customScreenIsCentredWithItsButtonSlotAndIcons() {
        MC.setScreen(vanilla());
        GuiGraphics graphics = new GuiGraphics();
        MC.screen.render(graphics, 0, 0, 0);
        // Background 242x219 centred in the 480x270 GUI: (480 - 242) / 2 = 119 and (270 - 219) / 2
        // = 25 by integer division; the button is drawn as a 10x10 sprite and then its icon at
        // 227, 4 from that corner.
        assertEquals(List.of("blit beaconmaterialscaling:textures/gui/container/beacon.png 119 25 242 219", "item netherite_ingot 139 134",
                "item emerald 160 134", "item diamond 182 134", "item gold_ingot 205 134", "item iron_ingot 227 134",
                "sprite beaconmaterialscaling:container/beacon/button 346 29 10 10",
                "blit beaconmaterialscaling:textures/gui/sprites/container/beacon/area_icon.png 346 29 10 10"), graphics.drawn);
        assertEquals(136, ((BeaconScreen) MC.screen).getMenu().getSlot(0).x);
    }

    // The tooltip key, then the sprite drawn with the mouse away from the button and over it.
    static List<String> state(Button button) {
        GuiGraphics graphics = new GuiGraphics();
        button.render(graphics, 0, 0, 0);
        button.render(graphics, button.getX(), button.getY(), 0);
        // Each render adds two lines, sprite then icon, so entries 0 and 2 are the sprites of the
        // unhovered and hovered renders; the second word is the sprite id.
        return List.of(button.getTooltip().message().key(), graphics.drawn.get(0).split(" ")[1], graphics.drawn.get(2).split(" ")[1]);
    }

    @Test
    void showAreaButtonTogglesTheTargetedBeaconsPreview() {
        MC.setScreen(vanilla());
        Button button = (Button) MC.screen.renderables.get(0);
        String key = "tooltip.beaconmaterialscaling.", sprite = "beaconmaterialscaling:container/beacon/button";
        assertEquals(List.of(key + "show_area", sprite, sprite + "_highlighted"), state(button));
        // Pressing toggles the flag of the beacon under the crosshair, at POS.
        button.onPress();
        assertTrue(RangeRenderer.isPositionVisible(POS));
        assertEquals(List.of(key + "hide_area", sprite + "_selected", sprite + "_selected"), state(button));
        button.active = false;
        assertEquals(List.of(key + "hide_area", sprite + "_disabled", sprite + "_disabled"), state(button));
        // onPress runs even when inactive, since it calls the action directly, and it toggles the
        // flag off again.
        button.onPress();
        assertEquals(key + "show_area", state(button).get(0));
    }

    @Test
    void onlyBeaconsTheRendererDrawsArePreviewed() {
        RangeRenderer.togglePosition(POS);
        assertEquals(0, faces(AFTER_TRANSLUCENT_BLOCKS).size());
        RangeRenderer.togglePosition(POS);
        show();
        // 24 vertices: 6 faces of 4 each.
        assertEquals(24, faces(AFTER_TRANSLUCENT_BLOCKS).size());
    }

    @Test
    void previewDrawsTheRangeBoxAroundTheBeaconRelativeToTheCamera() {
        show();
        MC.gameRenderer.getMainCamera().position = new Vec3(0.5, 65, 3.5);
        List<float[]> faces = faces(AFTER_TRANSLUCENT_BLOCKS);
        assertEquals(24, faces.size());
        var color = RangeRenderUtils.getUniqueColor(POS);
        // Radius 25 each way from the block's corner, and y from -64 up.
        assertArrayEquals(new float[] {-25.505f, -129, -28.505f, color.getRed() / 255f, color.getGreen() / 255f, color.getBlue() / 255f},
                Arrays.copyOf(faces.get(0), 6), 1e-4f);
        assertTrue(faces.get(0)[6] >= 0.12f && faces.get(0)[6] <= 0.18f);
        // The outline: 12 edges of 2 vertices each gives 24.
        assertEquals(24, BUFFERS.drawn.get(RenderType.lines()).size());
    }

    @Test
    void previewNeedsItsStageAShownBeaconAndARange() {
        show();
        assertEquals(List.of(), faces(AFTER_SOLID_BLOCKS));
        RangeRenderer.togglePosition(POS);
        assertEquals(List.of(), faces(AFTER_TRANSLUCENT_BLOCKS));
        RangeRenderer.togglePosition(POS);
        // Removing a corner of the gold layer leaves no complete pyramid, so after the next tick
        // there is no range to draw, while the flag stays set.
        MC.level.setBlockAndUpdate(new BlockPos(1, 63, 1), AIR.defaultBlockState());
        tick(MC.level, shown);
        assertEquals(List.of(), faces(AFTER_TRANSLUCENT_BLOCKS));
        assertTrue(RangeRenderer.isPositionVisible(POS));
        // With the beacon block gone, a drawing pass itself clears the flag.
        MC.level.setBlockAndUpdate(POS, AIR.defaultBlockState());
        faces(AFTER_TRANSLUCENT_BLOCKS);
        assertFalse(RangeRenderer.isPositionVisible(POS));
    }

    @Test
    void eachUniformLayerAddsItsMaterialsBonusAndTheServerSendsIt() {
        Level server = new Level(false);
        // Level(false) is a non-client level, unlike ClientLevel, which passes true.
        assertEquals(50, bonus(tick(server, beacon(server, FULL))));
        assertEquals(List.of(POS), server.sentUpdates);
    }

    @Test
    void otherOrMixedLayersAddNothingAndTheClientSendsNoUpdate() {
        // Iron is the top layer and adds nothing, so 15 comes from the diamond layer alone.
        BeaconBlockEntity beacon = tick(MC.level, beacon(MC.level, IRON_BLOCK, DIAMOND_BLOCK));
        assertEquals(15, bonus(beacon));
        // One gold block in the diamond layer's corner mixes it, and the total drops to 0.
        MC.level.setBlockAndUpdate(new BlockPos(2, 62, 2), GOLD_BLOCK.defaultBlockState());
        assertEquals(0, bonus(tick(MC.level, beacon)));
        assertEquals(List.of(), MC.level.sentUpdates);
    }

    // How many effects a player at x, y is given by one tick of a beacon on these layers.
    static int effects(double x, double y, Holder<MobEffect> primary, Holder<MobEffect> secondary, Block... layers) {
        Level server = new Level(false);
        BeaconBlockEntity beacon = beacon(server, layers);
        beacon.primaryPower = primary;
        beacon.secondaryPower = secondary;
        player = new Player(new Vec3(x, y, 0));
        server.players.add(player);
        tick(server, beacon);
        return player.getActiveEffects().size();
    }

    // FULL gives 4 levels and a bonus of 50: radius 100 around the beacon block, and up to the build height.
    @Test
    void effectsReachPlayersInsideTheWiderRadius() {
        // The beacon block spans x 0 to 1, so a radius of 100 reaches x 101: 100.5 is inside,
        // 101.5 outside.
        assertEquals(2, effects(100.5, 64, SPEED, HASTE, FULL));
        assertEquals(0, effects(101.5, 64, SPEED, HASTE, FULL));
        assertEquals(2, effects(0, 400, SPEED, HASTE, FULL));
    }

    @Test
    void secondaryOnlyAtFourLevelsWhenItDiffersAndNothingWithoutPrimaryOrPyramid() {
        // Equal primary and secondary at 4 levels give one effect, raised to amplifier 1.
        assertEquals(1, effects(0, 64, SPEED, SPEED, FULL));
        assertEquals(1, player.getActiveEffects().get(0).amplifier());
        assertEquals(1, effects(0, 64, SPEED, HASTE, GOLD_BLOCK, GOLD_BLOCK, GOLD_BLOCK));
        assertEquals(0, effects(0, 64, null, HASTE, FULL));
        assertEquals(0, effects(0, 64, SPEED, HASTE));
    }

    @Test
    void bonusIsSavedLoadedAndSentToClients() {
        Level server = new Level(false);
        BeaconBlockEntity beacon = tick(server, beacon(server, NETHERITE_BLOCK));
        // One netherite layer gives 20, saved under the key BMS$ExtraRadius.
        assertEquals(20, beacon.saveWithoutMetadata(null).getInt("BMS$ExtraRadius"));
        BeaconBlockEntity client = new BeaconBlockEntity(POS, BEACON.defaultBlockState());
        // The update packet's tag carries the bonus to a freshly built client beacon.
        client.loadWithComponents(((ClientboundBlockEntityDataPacket) beacon.getUpdatePacket()).getTag(), null);
        assertEquals(20, bonus(client));
        // Saved before this mod: no tag.
        client.loadWithComponents(new CompoundTag(), null);
        assertEquals(0, bonus(client));
    }

    @Test
    void placingWhereThePositionReadsAsAirClearsItsFlag() {
        RangeRenderer.togglePosition(POS);
        NeoForge.EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(MC.level, POS));
        assertTrue(RangeRenderer.isPositionVisible(POS));
        // Once the level reads air at POS, the same placement event clears the flag.
        MC.level.setBlockAndUpdate(POS, AIR.defaultBlockState());
        NeoForge.EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(MC.level, POS));
        assertFalse(RangeRenderer.isPositionVisible(POS));
    }
}
