// Stand-in for Minecraft's GUI drawing: records what it is asked to draw.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.*;

import java.util.*;

import net.minecraft.network.chat.*;
import net.minecraft.resources.*;

public class GuiGraphics {
    public final List<String> drawn = new ArrayList<>();
    private final PoseStack pose = new PoseStack();

    public PoseStack pose() { return pose; }

    public void fill(int x1, int y1, int x2, int y2, int color) { drawn.add(String.format("fill %d %d %d %d %08X", x1, y1, x2, y2, color)); }

    public void fillGradient(int x1, int y1, int x2, int y2, int top, int bottom) {
        drawn.add(String.format("gradient %d %d %d %d %08X %08X", x1, y1, x2, y2, top, bottom));
    }

    public void blit(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
        drawn.add("blit " + texture + " " + x + " " + y + " " + u + " " + v + " " + width + " " + height);
    }

    /**
     * Records only the lines, ignoring font, image and position, which Minecraft uses to draw.
     */
    public void renderTooltip(Font font, List<Component> lines, Optional<?> image, int x, int y) { drawn.add("tooltip " + lines); }
}
