/*
 * Draws the pressurized-air gauge inside the storage screen. It builds a vertical tank from
 * bar-background tiles, fills it from the bottom with a gradient in proportion to the stored air,
 * and lays a glass overlay on top. It also shows a tooltip on hover and an error tint. Capacity
 * and air are read only through getCapacity and getDisplayedAir, which clamp the container's
 * values, so negative capacity or air above capacity cannot overflow the drawing. The inner area
 * is the height minus a one-pixel border at the top and bottom, so heights of 2 or less draw
 * nothing.
 */
package com.qualanex.sophisticatedairtank.client;

import com.qualanex.sophisticatedairtank.common.upgrade.PressurizedAirUpgradeContainer;

import java.util.List;
import java.util.Optional;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.p3pp3rf1y.sophisticatedcore.client.gui.StorageScreenBase;
import net.p3pp3rf1y.sophisticatedcore.client.gui.UpgradeInventoryControlBase;
import net.p3pp3rf1y.sophisticatedcore.client.gui.utils.Dimension;
import net.p3pp3rf1y.sophisticatedcore.client.gui.utils.GuiHelper;
import net.p3pp3rf1y.sophisticatedcore.client.gui.utils.Position;
import net.p3pp3rf1y.sophisticatedcore.client.gui.utils.TextureBlitData;
import net.p3pp3rf1y.sophisticatedcore.client.gui.utils.UV;

import org.jetbrains.annotations.NotNull;

public class PressurizedAirInventoryControl extends UpgradeInventoryControlBase {
    /**
     * The outer tank is 18 wide. The inner area is 16 wide, leaving one pixel of border on each
     * side. Tanks taller than one 18-pixel tile repeat the tile.
     */
    private static final int TANK_WIDTH = 18;
    private static final int INNER_WIDTH = 16;
    private static final int SEGMENT_HEIGHT = 18;

    /**
     * ARGB colours for the fill gradient, the first at the top of the fill and the second at the
     * bottom.
     */
    private static final int AIR_TOP_COLOR = 0xFFDDF6FF;
    private static final int AIR_BOTTOM_COLOR = 0xFF639CB8;
    /**
     * A 16 by 18 region of the controls sheet, tiled down the whole tank height.
     */
    private static final TextureBlitData OVERLAY =
            new TextureBlitData(GuiHelper.GUI_CONTROLS, Dimension.SQUARE_256, new UV(47, 30), new Dimension(INNER_WIDTH, SEGMENT_HEIGHT));

    private final PressurizedAirUpgradeContainer container;
    private final Position pos;
    private final int height;
    private final StorageScreenBase<?> screen;

    public PressurizedAirInventoryControl(int upgradeSlot, PressurizedAirUpgradeContainer container, Position pos, int height, StorageScreenBase<?> screen) {
        this.container = container;
        this.pos = pos;
        // A negative height is stored as 0, which later makes every render path return early.
        this.height = Math.max(0, height);
        this.screen = screen;
    }

    public void render(GuiGraphics graphics, int x, int y) {
        if (height <= 2) {
            return;
        }
        renderBackground(graphics);
        renderAir(graphics);
        renderGlassOverlay(graphics);
    }

    /**
     * Each end cap is min(18, height / 2) tall, so the caps never overlap. For height 50 the caps
     * are 18 each, the middle runs from 18 to 32 as one 14-pixel tile, and the bottom cap starts
     * at 32. For height 20 the caps are 10 each and there is no middle.
     */
    private void renderBackground(GuiGraphics graphics) {
        int left = getTankLeft();
        int top = pos.y();
        int endHeight = Math.min(SEGMENT_HEIGHT, height / 2);
        GuiHelper.blit(graphics, left, top, GuiHelper.BAR_BACKGROUND_TOP, TANK_WIDTH, endHeight);

        int middleEnd = height - endHeight;
        for (int offset = endHeight; offset < middleEnd; offset += SEGMENT_HEIGHT) {
            int segmentHeight = Math.min(SEGMENT_HEIGHT, middleEnd - offset);
            GuiHelper.blit(graphics, left, top + offset, GuiHelper.BAR_BACKGROUND_MIDDLE, TANK_WIDTH, segmentHeight);
        }

        GuiHelper.blit(graphics, left, top + height - endHeight, GuiHelper.BAR_BACKGROUND_BOTTOM, TANK_WIDTH, endHeight);
    }

    private void renderAir(GuiGraphics graphics) {
        int capacity = getCapacity();
        // Returning on zero capacity also avoids dividing by zero in the ratio below.
        if (capacity == 0) {
            return;
        }

        float air = getDisplayedAir(capacity);
        float ratio = air / capacity;
        int innerHeight = height - 2;
        // Rounding up means any non-zero air shows at least one pixel. With height 50 (inner 48),
        // air 300 and capacity 1000, 48 × 0.3 = 14.4, so 15 pixels are filled.
        int filledHeight = Mth.clamp(Mth.ceil(innerHeight * ratio), 0, innerHeight);
        if (filledHeight == 0) {
            return;
        }

        int left = getTankLeft() + 1;
        // The fill grows upward from one pixel above the tank bottom, which keeps the border
        // visible.
        int bottom = pos.y() + height - 1;
        graphics.fillGradient(left, bottom - filledHeight, left + INNER_WIDTH, bottom, AIR_TOP_COLOR, AIR_BOTTOM_COLOR);
    }

    private void renderGlassOverlay(GuiGraphics graphics) {
        graphics.pose().pushPose();
        // Raising z by 100 puts the glass over the fill. The push and pop keep the shift from
        // leaking into later drawing.
        graphics.pose().translate(0, 0, 100);
        for (int offset = 0; offset < height; offset += SEGMENT_HEIGHT) {
            int segmentHeight = Math.min(SEGMENT_HEIGHT, height - offset);
            GuiHelper.blit(graphics, getTankLeft() + 1, pos.y() + offset, OVERLAY, INNER_WIDTH, segmentHeight);
        }
        graphics.pose().popPose();
    }

    @Override
    public void renderTooltip(@NotNull StorageScreenBase<?> screen, @NotNull GuiGraphics graphics, int mouseX, int mouseY) {
        if (height <= 2) {
            return;
        }

        // pos is relative to the GUI, while mouse coordinates are screen coordinates, so the GUI
        // origin is added. The hit box is the inner rectangle, with exclusive right and bottom
        // edges.
        int left = screen.getGuiLeft() + getTankLeft() + 1;
        int top = screen.getGuiTop() + pos.y() + 1;
        int innerHeight = height - 2;
        if (mouseX < left || mouseX >= left + INNER_WIDTH || mouseY < top || mouseY >= top + innerHeight) {
            return;
        }

        int capacity = getCapacity();
        float air = getDisplayedAir(capacity);
        List<Component> tooltip = List.of(
                Component.translatable("gui.sophisticatedairtank.pressurized_air").withStyle(ChatFormatting.AQUA),
                Component.translatable("gui.sophisticatedairtank.pressurized_air.contents_tooltip", air, capacity));
        graphics.renderTooltip(Minecraft.getInstance().font, tooltip, Optional.empty(), mouseX, mouseY);
    }

    @Override
    public void renderErrorOverlay(GuiGraphics graphics) {
        if (height <= 2) {
            return;
        }
        // The error tint covers only the inner area, not the border.
        screen.renderOverlay(graphics, StorageScreenBase.ERROR_SLOT_COLOR, getTankLeft() + 1, pos.y() + 1, INNER_WIDTH, height - 2);
    }

    private int getTankLeft() {
        // The tank is drawn 9 pixels right of the control's x position.
        return pos.x() + 9;
    }

    private int getCapacity() {
        return Math.max(0, container.getCapacity());
    }

    private float getDisplayedAir(int capacity) {
        return Mth.clamp(container.getAir(), 0.0F, capacity);
    }
}
