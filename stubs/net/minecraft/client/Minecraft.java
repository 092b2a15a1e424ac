// Stand-in for Minecraft 1.21.1's client: the state the mod reads, and setScreen as the game runs it.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.HitResult;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.common.NeoForge;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public final GameRenderer gameRenderer = new GameRenderer();
    private final RenderBuffers renderBuffers = new RenderBuffers();
    public ClientLevel level;
    public Player player;
    public HitResult hitResult;
    public Screen screen;

    public static Minecraft getInstance() { return INSTANCE; }

    public RenderBuffers renderBuffers() { return renderBuffers; }

    // Listeners may swap the screen while it opens; the one they leave is initialised at a 480x270 GUI size.
    public void setScreen(Screen screen) {
        ScreenEvent.Opening opening = new ScreenEvent.Opening(screen);
        NeoForge.EVENT_BUS.post(opening);
        this.screen = opening.getNewScreen();
        this.screen.init(this, 480, 270);
        NeoForge.EVENT_BUS.post(new ScreenEvent.Init.Post(this.screen));
    }
}
