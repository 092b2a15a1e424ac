// Stand-in for Minecraft 1.21.1's RenderStateShard: draw states; what they set on the GPU is not modelled.
package net.minecraft.client.renderer;

public class RenderStateShard {
    public static final RenderStateShard POSITION_COLOR_SHADER = new RenderStateShard();
    public static final RenderStateShard TRANSLUCENT_TRANSPARENCY = new RenderStateShard();
    public static final RenderStateShard COLOR_WRITE = new RenderStateShard();
    public static final RenderStateShard LEQUAL_DEPTH_TEST = new RenderStateShard();
    public static final RenderStateShard NO_CULL = new RenderStateShard();
}
