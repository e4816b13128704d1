// Stand-in for Sophisticated Core's GUI helpers.
package net.p3pp3rf1y.sophisticatedcore.client.gui.utils;

import net.minecraft.client.gui.*;
import net.minecraft.resources.*;

public final class GuiHelper {
    public static final ResourceLocation GUI_CONTROLS = ResourceLocation.fromNamespaceAndPath("sophisticatedcore", "textures/gui/gui_controls.png");
    public static final TextureBlitData BAR_BACKGROUND_TOP = new TextureBlitData(GUI_CONTROLS, Dimension.SQUARE_256, new UV(29, 66), new Dimension(18, 18));
    public static final TextureBlitData BAR_BACKGROUND_MIDDLE = new TextureBlitData(GUI_CONTROLS, Dimension.SQUARE_256, new UV(29, 84), new Dimension(18, 18));
    public static final TextureBlitData BAR_BACKGROUND_BOTTOM = new TextureBlitData(GUI_CONTROLS, Dimension.SQUARE_256, new UV(29, 102), new Dimension(18, 18));

    public static void blit(GuiGraphics graphics, int x, int y, TextureBlitData data, int width, int height) {
        graphics.blit(data.texture(), x, y, data.uv().u(), data.uv().v(), width, height);
    }

    public static void renderSlotsBackground(GuiGraphics graphics, int x, int y, int slotsInRow, int rows) {
        // This records a text entry instead of drawing slot textures as the real helper does.
        graphics.drawn.add("slots " + x + " " + y + " " + slotsInRow + " " + rows);
    }
}
