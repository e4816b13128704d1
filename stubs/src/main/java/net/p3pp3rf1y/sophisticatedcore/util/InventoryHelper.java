// Stand-in for Sophisticated Core's inventory helpers.
package net.p3pp3rf1y.sophisticatedcore.util;

import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.neoforged.neoforge.items.*;
import net.p3pp3rf1y.sophisticatedcore.upgrades.*;

public final class InventoryHelper {
    public static ItemStack runPickupOnPickupResponseUpgrades(Level level, UpgradeHandler upgradeHandler, ItemStack stack, boolean simulate) {
        ItemStack remaining = stack;
        for (IPickupResponseUpgrade upgrade : upgradeHandler.getWrappersThatImplement(IPickupResponseUpgrade.class)) {
            if (remaining.isEmpty()) break;
            remaining = upgrade.pickup(level, remaining, simulate);
        }
        return remaining;
    }

    /** The comparator signal: 0 when empty, else 1 plus 14 times the fill ratio, rounded down. */
    public static int getAnalogOutputSignal(IItemHandler handler) {
        float fill = 0;
        boolean any = false;
        for (int slot = 0; slot < handler.getSlots(); slot++) {
            ItemStack stack = handler.getStackInSlot(slot);
            if (stack.isEmpty()) continue;
            fill += (float) stack.getCount() / Math.min(handler.getSlotLimit(slot), stack.getMaxStackSize());
            any = true;
        }
        return any ? 1 + (int) (fill / handler.getSlots() * 14) : 0;
    }
}
