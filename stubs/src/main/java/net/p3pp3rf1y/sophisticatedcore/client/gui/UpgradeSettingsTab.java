// Stand-in for Sophisticated Core's upgrade settings tab.
package net.p3pp3rf1y.sophisticatedcore.client.gui;

import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.network.chat.*;
import net.p3pp3rf1y.sophisticatedcore.client.gui.utils.*;
import net.p3pp3rf1y.sophisticatedcore.common.gui.*;

public abstract class UpgradeSettingsTab<C extends UpgradeContainerBase<?, ?>> {
    private final C container;
    protected final StorageScreenBase<?> screen;
    protected final int x;
    protected final int y;
    protected Dimension openTabDimension = new Dimension(0, 0);

    /**
     * The tab label and the closed tooltip are ignored here, while the real tab displays them.
     */
    protected UpgradeSettingsTab(C container, Position position, StorageScreenBase<?> screen, Component tabLabel, Component closedTooltip) {
        this.container = container;
        this.screen = screen;
        this.x = position.x();
        this.y = position.y();
    }

    public C getContainer() { return container; }

    public void setOpen(boolean open) {
        container.setIsOpen(open);
        if (open) moveSlotsToTab();
    }

    public void render(GuiGraphics graphics, int mouseX, int mouseY) { renderBg(graphics, Minecraft.getInstance(), mouseX, mouseY); }

    protected void renderBg(GuiGraphics graphics, Minecraft minecraft, int mouseX, int mouseY) {
        graphics.drawn.add("tab " + x + " " + y);
    }

    protected abstract void moveSlotsToTab();
}
