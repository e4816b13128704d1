/*
 * Builds the upgrade's tab menu with two single-item slots that map onto the input and output
 * slots of the upgrade's air transfer inventory. Each slot reaches the inventory through a
 * supplier built from the wrapper's lazily created handler, and labels its empty state with a
 * coloured tooltip and a background sprite. The menu also exposes the wrapper's current air and
 * capacity.
 */
package com.qualanex.sophisticatedairtank.common.upgrade;

import com.qualanex.sophisticatedairtank.SophisticatedAirTank;

import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.IItemHandler;
import net.p3pp3rf1y.sophisticatedcore.client.gui.INameableEmptySlot;
import net.p3pp3rf1y.sophisticatedcore.common.gui.SlotSuppliedHandler;
import net.p3pp3rf1y.sophisticatedcore.common.gui.UpgradeContainerBase;
import net.p3pp3rf1y.sophisticatedcore.common.gui.UpgradeContainerType;

public class PressurizedAirUpgradeContainer extends UpgradeContainerBase<PressurizedAirUpgradeWrapper, PressurizedAirUpgradeContainer> {
    /**
     * Sprites are looked up in the block atlas when the slots are empty.
     */
    public static final ResourceLocation EMPTY_TANK_INPUT_SLOT_BACKGROUND =
            SophisticatedAirTank.modLoc("item/empty_tank_input_slot");
    public static final ResourceLocation EMPTY_TANK_OUTPUT_SLOT_BACKGROUND =
            SophisticatedAirTank.modLoc("item/empty_tank_output_slot");

    /**
     * Factory used to open this container. It casts the generic wrapper to the pressurized-air
     * wrapper.
     */
    public static final UpgradeContainerType<PressurizedAirUpgradeWrapper, PressurizedAirUpgradeContainer> TYPE =
            new UpgradeContainerType<>((player, containerId, wrapper, type) ->
                    new PressurizedAirUpgradeContainer(player, containerId, (PressurizedAirUpgradeWrapper) wrapper, type));

    public PressurizedAirUpgradeContainer(Player player,
                                          int containerId,
                                          PressurizedAirUpgradeWrapper wrapper,
                                          UpgradeContainerType<PressurizedAirUpgradeWrapper, PressurizedAirUpgradeContainer> type) {
        super(player, containerId, wrapper, type);
        // Slots are added in input-then-output order, after whatever the base constructor adds.
        slots.add(new AirIOSlot(supplyFromWrapper(PressurizedAirUpgradeWrapper::getAirIoInventory),
                PressurizedAirTransferInventory.INPUT_SLOT,
                Component.translatable("gui.sophisticatedairtank.pressurized_air.input")
                        .withStyle(ChatFormatting.GOLD))
                .setBackground(InventoryMenu.BLOCK_ATLAS, EMPTY_TANK_INPUT_SLOT_BACKGROUND));
        slots.add(new AirIOSlot(supplyFromWrapper(PressurizedAirUpgradeWrapper::getAirIoInventory),
                PressurizedAirTransferInventory.OUTPUT_SLOT,
                Component.translatable("gui.sophisticatedairtank.pressurized_air.output")
                        .withStyle(ChatFormatting.GOLD))
                .setBackground(InventoryMenu.BLOCK_ATLAS, EMPTY_TANK_OUTPUT_SLOT_BACKGROUND));
    }

    /**
     * Incoming packet data is ignored, because this menu has no client-driven settings.
     */
    @Override
    public void handlePacket(CompoundTag data) {
    }

    /**
     * Both values come live from the wrapper, so air is already clamped to the current capacity.
     */
    public int getAir() {
        return upgradeWrapper.getAir();
    }

    public int getCapacity() {
        return upgradeWrapper.getCapacity();
    }

    /**
     * Menu slot bound to one index of the transfer inventory, with a tooltip while empty.
     */
    public static final class AirIOSlot extends SlotSuppliedHandler implements INameableEmptySlot {
        private final Component emptyTooltip;

        private AirIOSlot(Supplier<IItemHandler> inventory, int slot, Component emptyTooltip) {
            // Starts at -100, -100.
            super(inventory, slot, -100, -100);
            this.emptyTooltip = emptyTooltip;
        }

        @Override
        public boolean mayPlace(ItemStack stack) {
            // The tag check runs before the handler's own validity check, so both must pass.
            return PressurizedAirTransferInventory.accepts(stack) && super.mayPlace(stack);
        }

        @Override
        public int getMaxStackSize(ItemStack stack) {
            // Matches the handler's slot limit of 1 whatever stack is offered.
            return 1;
        }

        @Override
        public boolean hasEmptyTooltip() {
            return true;
        }

        @Override
        public Component getEmptyTooltip() {
            return emptyTooltip;
        }
    }
}
