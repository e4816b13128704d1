/*
 * Defines the pressurized-air upgrade item, its conflicts, and how much air a storage lets it
 * hold. Capacity is Create's unenchanted backtank maximum, scaled by the storage's slot rows
 * relative to a copper backpack and then by the storage's stack-size multiplier. Swapping one of
 * these upgrades into a slot is refused when its stored air would not fit that capacity. The
 * durability-style bar reports air against the capacity stamped on the stack by the wrapper.
 */
package com.qualanex.sophisticatedairtank.common.upgrade;

import com.simibubi.create.content.equipment.armor.BacktankUtil;

import java.text.DecimalFormat;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.p3pp3rf1y.sophisticatedbackpacks.Config;
import net.p3pp3rf1y.sophisticatedcore.api.IStorageWrapper;
import net.p3pp3rf1y.sophisticatedcore.common.gui.UpgradeSlotChangeResult;
import net.p3pp3rf1y.sophisticatedcore.upgrades.IUpgradeItem;
import net.p3pp3rf1y.sophisticatedcore.upgrades.UpgradeItemBase;
import net.p3pp3rf1y.sophisticatedcore.upgrades.UpgradeType;
import net.p3pp3rf1y.sophisticatedcore.upgrades.battery.BatteryUpgradeItem;
import net.p3pp3rf1y.sophisticatedcore.upgrades.stack.StackUpgradeItem;

public class PressurizedAirUpgradeItem extends UpgradeItemBase<PressurizedAirUpgradeWrapper> {
    public static final UpgradeType<PressurizedAirUpgradeWrapper> TYPE =
            new UpgradeType<>(PressurizedAirUpgradeWrapper::new);
    public static final int BAR_COLOR = 0xEFEFEF;

    /**
     * Refuses a second pressurized-air upgrade and any battery upgrade in the same storage.
     */
    private static final List<UpgradeConflictDefinition> CONFLICTS = List.of(
            new UpgradeConflictDefinition(
                    PressurizedAirUpgradeItem.class::isInstance,
                    0,
                    Component.translatable("gui.sophisticatedairtank.error.pressurized_air_exists")),
            new UpgradeConflictDefinition(
                    BatteryUpgradeItem.class::isInstance,
                    0,
                    Component.translatable("gui.sophisticatedairtank.error.battery_conflict")));

    public PressurizedAirUpgradeItem() {
        super(Config.SERVER.maxUpgradesPerStorage);
    }

    @Override
    public UpgradeType<PressurizedAirUpgradeWrapper> getType() {
        return TYPE;
    }

    @Override
    public int getInventoryColumnsTaken() {
        // Occupies two inventory columns in the storage screen.
        return 2;
    }

    @Override
    public List<UpgradeConflictDefinition> getUpgradeConflicts() {
        return CONFLICTS;
    }

    @Override
    public UpgradeSlotChangeResult canSwapUpgradeFor(ItemStack upgradeStackToPut,
                                                     int upgradeSlot,
                                                     IStorageWrapper storageWrapper,
                                                     boolean isClientSide) {
        // Swapping in an item of this same kind checks only that its air fits. Other swaps follow
        // the base rules.
        if (upgradeStackToPut.getItem() == this) {
            return checkExtraInsertConditions(upgradeStackToPut, storageWrapper, isClientSide, upgradeSlot, this);
        }
        return super.canSwapUpgradeFor(upgradeStackToPut, upgradeSlot, storageWrapper, isClientSide);
    }

    /**
     * Derives the capacity that would apply after insertion and fails with the multiplier needed
     * to fit the stack's air. For example, a current multiplier of 4 that removes a stack upgrade
     * of multiplier 2 leaves 2. A base of 900 then gives 1800, and 2700 stored air needs 1.5, so
     * the insertion fails.
     */
    public UpgradeSlotChangeResult checkExtraInsertConditions(ItemStack upgradeStack,
                                                              IStorageWrapper storageWrapper,
                                                              boolean isClientSide,
                                                              int upgradeSlot,
                                                              @Nullable IUpgradeItem<?> upgradeInSlot) {
        double resultingMultiplier = storageWrapper.getInventoryHandler().getStackSizeMultiplier();
        // A stack upgrade that is being replaced no longer counts, so its multiplier is divided
        // out.
        if (upgradeInSlot instanceof StackUpgradeItem stackUpgrade) {
            resultingMultiplier /= stackUpgrade.getStackSizeMultiplier();
        }
        int capacityAfterInsertion = multiplySafely(getMaxAirBase(storageWrapper), resultingMultiplier);
        double multiplierRequired = PressurizedAirUpgradeWrapper.getAir(upgradeStack)
                / Math.max(1.0D, capacityAfterInsertion);
        if (multiplierRequired > 1.0D) {
            DecimalFormat format = new DecimalFormat("0.#");
            // The value is rounded up to one decimal, so 1.23 is shown as 1.3 and never
            // understates what is needed.
            String required = format.format(Math.ceil(multiplierRequired * 10.0D) / 10.0D);
            return UpgradeSlotChangeResult.fail(
                    Component.translatable("gui.sophisticatedairtank.error.air_too_high", required),
                    Collections.emptySet(),
                    Collections.emptySet(),
                    Collections.emptySet());
        }
        return UpgradeSlotChangeResult.success();
    }

    public int getMaxAir(IStorageWrapper storageWrapper) {
        return multiplySafely(getMaxAirBase(storageWrapper),
                storageWrapper.getInventoryHandler().getStackSizeMultiplier());
    }

    /**
     * Copper rows are the configured slot count divided by 9, rounded up, with a floor of 1. For
     * example, 27 slots gives 3 rows, so a 6-row storage doubles the base.
     */
    public int getMaxAirBase(IStorageWrapper storageWrapper) {
        int configuredCopperRows = Math.max(
                1,
                (Config.SERVER.copperBackpack.inventorySlotCount.get() + 8) / 9);
        double rowRatio = (double) storageWrapper.getNumberOfSlotRows() / configuredCopperRows;
        return multiplySafely(BacktankUtil.maxAirWithoutEnchants(), rowRatio);
    }

    private static int multiplySafely(int base, double multiplier) {
        double result = base * multiplier;
        // Results at or past Integer.MAX_VALUE saturate there, and everything else rounds to at
        // least 1, so capacity never reaches zero.
        return result >= Integer.MAX_VALUE ? Integer.MAX_VALUE : Math.max(1, (int) Math.round(result));
    }

    @Override
    public boolean isBarVisible(ItemStack stack) {
        // Hidden when full, including a stack with 0 air and no stored capacity.
        return PressurizedAirUpgradeWrapper.getAir(stack) < PressurizedAirUpgradeWrapper.getStoredCapacity(stack);
    }

    @Override
    public int getBarWidth(ItemStack stack) {
        int capacity = PressurizedAirUpgradeWrapper.getStoredCapacity(stack);
        // Scales to a 13-step bar. For example, 450 of 900 gives 6.5, which rounds to 7. A missing
        // capacity gives 0.
        return capacity <= 0 ? 0 : Math.round(13.0F * PressurizedAirUpgradeWrapper.getAir(stack) / capacity);
    }

    @Override
    public int getBarColor(ItemStack stack) {
        return BAR_COLOR;
    }
}
