// The host's part, short: starts the mod as the client on the stand-in host, drives each job once and prints what came back.
package example;

import com.brinovio.beaconmaterialscaling.client.RangeRenderUtils;
import com.brinovio.beaconmaterialscaling.logic.BeaconProcessor;
import com.brinovio.beaconmaterialscaling.mixin.IBeaconBlockEntityAccessor;
import com.brinovio.beaconmaterialscaling.util.IBeaconMaterialData;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Arrays;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.BeaconScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.blockentity.BeaconRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.BeaconMenu;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BeaconBlockEntity;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.ModLoader;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;
import net.neoforged.neoforge.common.NeoForge;

public class Example {
    public static void main(String[] args) throws Exception {
        ModLoader.load(Dist.CLIENT);
        Minecraft mc = Minecraft.getInstance();
        ClientLevel level = mc.level = new ClientLevel();
        BlockPos pos = new BlockPos(0, 64, 0);
        // A beacon on a layer of gold, then one of diamond, with players around it.
        for (int i = 1; i <= 2; i++) {
            for (int x = -i; x <= i; x++) {
                for (int z = -i; z <= i; z++) level.setBlockAndUpdate(new BlockPos(x, 64 - i, z), (i == 1 ? Blocks.GOLD_BLOCK : Blocks.DIAMOND_BLOCK).defaultBlockState());
            }
        }
        level.setBlockAndUpdate(pos, Blocks.BEACON.defaultBlockState());
        BeaconBlockEntity beacon = new BeaconBlockEntity(pos, Blocks.BEACON.defaultBlockState());
        level.setBlockEntity(beacon);
        beacon.primaryPower = Holder.direct(new MobEffect());
        for (double[] at : new double[][] {{10, 64}, {50, 64}, {52, 64}, {5, 300}}) level.players.add(new Player(new Vec3(at[0], at[1], 0)));

        // The game runs this tick for each loaded beacon every game tick; here it runs once.
        BeaconBlockEntity.tick(level, pos, level.getBlockState(pos), beacon);
        int levels = ((IBeaconBlockEntityAccessor) beacon).getLevels(), bonus = ((IBeaconMaterialData) beacon).bms$getExtraRadius();
        System.out.println("levels " + levels + ", bonus " + bonus + ", radius " + BeaconProcessor.getRadius(levels, bonus));
        level.players.forEach(p -> System.out.println("player at x " + p.position().x + ", y " + p.position().y + ": " + p.getActiveEffects().size() + " effect"));

        mc.player = level.players.get(0);
        mc.hitResult = new BlockHitResult(pos);
        // The game calls render for each beacon it draws, every frame; here once, with zero
        // partial tick, light and overlay.
        new BeaconRenderer().render(beacon, 0, new PoseStack(), mc.renderBuffers().bufferSource(), 0, 0);
        mc.setScreen(new BeaconScreen(new BeaconMenu(null), mc.player.getInventory(), Component.translatable("container.beacon")));
        Button button = (Button) mc.screen.renderables.get(0);
        button.onPress();
        System.out.println("screen " + mc.screen.getClass().getSimpleName() + ", button at " + button.getX() + "," + button.getY() + " clicked: tooltip " + button.getTooltip().message().key());

        mc.gameRenderer.getMainCamera().position = new Vec3(0.5, 65, 3.5);
        // NeoForge posts this event at each stage of every frame; here one stage is posted once.
        NeoForge.EVENT_BUS.post(new RenderLevelStageEvent(RenderLevelStageEvent.Stage.AFTER_TRANSLUCENT_BLOCKS, new PoseStack()));
        var faces = mc.renderBuffers().bufferSource().drawn.get(RangeRenderUtils.QUADS_TYPE);
        System.out.println(faces.size() + " face vertices, colour " + Arrays.toString(Arrays.copyOfRange(faces.get(0), 3, 7)) + ", box from "
                + Arrays.toString(Arrays.copyOf(faces.get(0), 3)) + " to " + Arrays.toString(Arrays.copyOf(faces.get(6), 3)) + " from the camera");
    }
}
