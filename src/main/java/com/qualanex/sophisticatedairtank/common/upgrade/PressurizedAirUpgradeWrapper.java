/*
 * Holds the air state of an installed pressurized-air upgrade, keeping air in Create's
 * backtank-air component on the upgrade stack. It also stamps the current capacity, computed from
 * the storage, onto that stack. Reads clamp to the live capacity, and writes clamp to [0,
 * capacity] and refresh the stamped capacity. On each server tick the stored values are re-clamped
 * first and then the transfer inventory moves air through its slots. Other code reads the stamped
 * component values through the static getters without needing a wrapper.
 */
package com.qualanex.sophisticatedairtank.common.upgrade;

import com.simibubi.create.AllDataComponents;
import com.qualanex.sophisticatedairtank.registry.ModDataComponents;

import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.p3pp3rf1y.sophisticatedcore.api.IStorageWrapper;
import net.p3pp3rf1y.sophisticatedcore.upgrades.IStackableContentsUpgrade;
import net.p3pp3rf1y.sophisticatedcore.upgrades.ITickableUpgrade;
import net.p3pp3rf1y.sophisticatedcore.upgrades.UpgradeWrapperBase;

public class PressurizedAirUpgradeWrapper
        extends UpgradeWrapperBase<PressurizedAirUpgradeWrapper, PressurizedAirUpgradeItem>
        implements ITickableUpgrade, IStackableContentsUpgrade {
    /**
     * Created on first use, so wrappers that never tick or open a menu build no handler.
     */
    @Nullable
    private PressurizedAirTransferInventory airIoInventory;

    public PressurizedAirUpgradeWrapper(IStorageWrapper storageWrapper,
                                        ItemStack upgrade,
                                        Consumer<ItemStack> upgradeSaveHandler) {
        super(storageWrapper, upgrade, upgradeSaveHandler);
    }

    public PressurizedAirTransferInventory getAirIoInventory() {
        if (airIoInventory == null) {
            airIoInventory = new PressurizedAirTransferInventory(
                    upgrade,
                    this::getAir,
                    this::getCapacity,
                    this::writeAir,
                    () -> save());
        }
        return airIoInventory;
    }

    /**
     * Both static readers return 0 when the component is absent.
     */
    public static int getAir(ItemStack stack) {
        return stack.getOrDefault(AllDataComponents.BACKTANK_AIR, 0);
    }

    public static int getStoredCapacity(ItemStack stack) {
        return stack.getOrDefault(ModDataComponents.CAPACITY, 0);
    }

    /**
     * Air above a lowered capacity is reported as the capacity but not written back here.
     */
    public int getAir() {
        return Math.min(getAir(upgrade), getCapacity());
    }

    public int getCapacity() {
        return Math.max(0, upgradeItem.getMaxAir(storageWrapper));
    }

    public boolean isFull() {
        return getAir() >= getCapacity();
    }

    /**
     * Returns the air actually added after clamping. For example, 95 of 100 plus 10 stores 100 and
     * returns 5.
     */
    public int addAir(int amount) {
        if (amount <= 0) {
            return 0;
        }
        int previous = getAir();
        setAir(previous + amount);
        return getAir() - previous;
    }

    /**
     * Returns the air actually removed. For example, 3 stored minus 10 stores 0 and returns 3.
     */
    public int consumeAir(int amount) {
        if (amount <= 0) {
            return 0;
        }
        int previous = getAir();
        setAir(previous - amount);
        return previous - getAir();
    }

    /**
     * Writes without saving. The transfer inventory uses this directly, while setAir adds the
     * save.
     */
    private void writeAir(int air) {
        int capacity = getCapacity();
        upgrade.set(AllDataComponents.BACKTANK_AIR, Math.max(0, Math.min(air, capacity)));
        upgrade.set(ModDataComponents.CAPACITY, capacity);
    }

    public void setAir(int air) {
        writeAir(air);
        save();
    }

    /**
     * Re-reads raw component air so an outside write is clamped and the capacity stamp is
     * refreshed.
     */
    public void synchronizeExternalChange() {
        writeAir(getAir(upgrade));
        save();
    }

    /**
     * Writes and saves only when the stamped capacity or clamped air differs, so an unchanged tick
     * costs no save.
     */
    private void synchronizeCapacity(boolean saveChanges) {
        int capacity = getCapacity();
        int previousCapacity = getStoredCapacity(upgrade);
        int previousAir = getAir(upgrade);
        int clampedAir = Math.max(0, Math.min(previousAir, capacity));
        boolean changed = previousCapacity != capacity || previousAir != clampedAir;
        if (!changed) {
            return;
        }
        upgrade.set(ModDataComponents.CAPACITY, capacity);
        upgrade.set(AllDataComponents.BACKTANK_AIR, clampedAir);
        if (saveChanges) {
            save();
        }
    }

    @Override
    public void tick(@Nullable Entity entity, Level level, BlockPos pos) {
        // Air is updated only on the logical server.
        if (level.isClientSide) {
            return;
        }
        // Clamping runs before the transfer so the stamp matches the capacity used in this tick.
        synchronizeCapacity(true);
        getAirIoInventory().tick();
    }

    @Override
    public int getMinimumMultiplierRequired() {
        // The base is floored at 1 to avoid dividing by zero. For example, air 2700 over base 900
        // needs a multiplier of 3, and 2701 needs 4.
        int base = Math.max(1, upgradeItem.getMaxAirBase(storageWrapper));
        return (int) Math.ceil((double) getAir() / base);
    }

    @Override
    public boolean canBeDisabled() {
        // The upgrade always stays active.
        return false;
    }

    @Override
    public void onAdded() {
        // Stamps capacity and clamps air as soon as the upgrade is installed.
        synchronizeCapacity(true);
    }
}
