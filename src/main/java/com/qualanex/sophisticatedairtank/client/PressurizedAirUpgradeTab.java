/*
 * Settings tab for the pressurized-air upgrade. It opens to 48 by 48, draws two slot frames while
 * open, and moves the container's first two slots into them. The tab's x and y are screen
 * coordinates, while slot positions are relative to the GUI, so the GUI origin is subtracted. Each
 * slot sits one pixel inside its frame: the frames are at +3 and +24 across and +24 down, and the
 * slots at +4, +25 and +25.
 */
package com.qualanex.sophisticatedairtank.client;

import com.qualanex.sophisticatedairtank.common.ISlotMutable;
import com.qualanex.sophisticatedairtank.common.upgrade.PressurizedAirUpgradeContainer;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.Slot;
import net.p3pp3rf1y.sophisticatedcore.client.gui.StorageScreenBase;
import net.p3pp3rf1y.sophisticatedcore.client.gui.UpgradeSettingsTab;
import net.p3pp3rf1y.sophisticatedcore.client.gui.utils.Dimension;
import net.p3pp3rf1y.sophisticatedcore.client.gui.utils.GuiHelper;
import net.p3pp3rf1y.sophisticatedcore.client.gui.utils.Position;

public class PressurizedAirUpgradeTab extends UpgradeSettingsTab<PressurizedAirUpgradeContainer> {
	
	public PressurizedAirUpgradeTab(PressurizedAirUpgradeContainer container, Position position, StorageScreenBase<?> screen) {
		super(container, position, screen, Component.translatable("item.sophisticatedairtank.pressurized_air_upgrade"), Component.translatable("gui.sophisticatedairtank.pressurized_air"));
		openTabDimension = new Dimension(48, 48);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, Minecraft minecraft, int mouseX, int mouseY) {
		super.renderBg(guiGraphics, minecraft, mouseX, mouseY);
		if (!getContainer().isOpen()) {
			return;
		}
		GuiHelper.renderSlotsBackground(guiGraphics, x + 3, y + 24, 1, 1);
		GuiHelper.renderSlotsBackground(guiGraphics, x + 24, y + 24, 1, 1);
	}

	@Override
	protected void moveSlotsToTab() {
		// Requires at least two slots, otherwise get(1) throws.
		List<Slot> slots = getContainer().getSlots();
		positionSlot(slots.get(0), 4);
		positionSlot(slots.get(1), 25);
	}

	private void positionSlot(Slot slot, int xOffset) {
		// Only slots implementing ISlotMutable are moved; any other slot keeps its position.
		if (slot instanceof ISlotMutable mutableSlot) {
			mutableSlot.sophisticatedairtank$setX(x - screen.getGuiLeft() + xOffset);
			mutableSlot.sophisticatedairtank$setY(y - screen.getGuiTop() + 25);
		}
	}
}
