// Stand-in for Minecraft 1.21.1's RenderType: a kind of drawing, which buffers are kept by.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexFormat;

public class RenderType extends RenderStateShard {
    private static final RenderType LINES = new RenderType();

    public static RenderType lines() { return LINES; }

    public static RenderType create(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize, boolean affectsCrumbling, boolean sortOnUpload, CompositeState state) {
        return new RenderType();
    }

    // Its own builder here: the states it is given are the renderer's business.
    public static class CompositeState {
        public static CompositeState builder() { return new CompositeState(); }
        public CompositeState setShaderState(RenderStateShard state) { return this; }
        public CompositeState setTransparencyState(RenderStateShard state) { return this; }
        public CompositeState setWriteMaskState(RenderStateShard state) { return this; }
        public CompositeState setDepthTestState(RenderStateShard state) { return this; }
        public CompositeState setCullState(RenderStateShard state) { return this; }
        public CompositeState createCompositeState(boolean outline) { return this; }
    }
}
