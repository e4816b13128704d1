// Stand-in for Sophisticated Core's upgrade control beside the storage inventory.
package net.p3pp3rf1y.sophisticatedcore.client.gui;

import net.minecraft.client.gui.*;

public abstract class UpgradeInventoryControlBase {
    public abstract void render(GuiGraphics graphics, int x, int y);

    public abstract void renderTooltip(StorageScreenBase<?> screen, GuiGraphics graphics, int mouseX, int mouseY);

    public abstract void renderErrorOverlay(GuiGraphics graphics);
}
