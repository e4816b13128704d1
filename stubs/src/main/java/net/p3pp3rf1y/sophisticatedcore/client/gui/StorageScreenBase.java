// Stand-in for Sophisticated Core's storage screen: its place on screen and its overlays.
package net.p3pp3rf1y.sophisticatedcore.client.gui;

import net.minecraft.client.gui.*;

public class StorageScreenBase<S> {
    public static final int ERROR_SLOT_COLOR = 0x99FF0000;
    private final int guiLeft;
    private final int guiTop;

    public StorageScreenBase(int guiLeft, int guiTop) {
        this.guiLeft = guiLeft;
        this.guiTop = guiTop;
    }

    public int getGuiLeft() { return guiLeft; }

    public int getGuiTop() { return guiTop; }

    public void renderOverlay(GuiGraphics graphics, int color, int x, int y, int width, int height) { graphics.fill(x, y, x + width, y + height, color); }
}
