// Stand-in for Sophisticated Core's upgrade item base, with the conflict checks.
package net.p3pp3rf1y.sophisticatedcore.upgrades;

import java.util.*;

import net.minecraft.world.item.*;
import net.p3pp3rf1y.sophisticatedcore.api.*;
import net.p3pp3rf1y.sophisticatedcore.common.gui.*;

public abstract class UpgradeItemBase<T extends IUpgradeWrapper> extends Item implements IUpgradeItem<T> {
    protected UpgradeItemBase(IUpgradeCountLimitConfig upgradeTypeLimitConfig) { super(new Properties().stacksTo(1)); }

    @Override
    public UpgradeSlotChangeResult canAddUpgradeTo(IStorageWrapper storageWrapper, ItemStack upgradeStack, boolean firstLevelStorage, boolean isClientSide) {
        return checkConflicts(storageWrapper, -1);
    }

    @Override
    public UpgradeSlotChangeResult canSwapUpgradeFor(ItemStack upgradeStackToPut, int upgradeSlot, IStorageWrapper storageWrapper, boolean isClientSide) {
        return upgradeStackToPut.getItem() instanceof IUpgradeItem<?> item && item != this && item instanceof UpgradeItemBase<?> base
                ? base.checkConflicts(storageWrapper, upgradeSlot)
                : UpgradeSlotChangeResult.success();
    }

    private UpgradeSlotChangeResult checkConflicts(IStorageWrapper storageWrapper, int replacedSlot) {
        UpgradeHandler upgrades = storageWrapper.getUpgradeHandler();
        for (UpgradeConflictDefinition conflict : getUpgradeConflicts()) {
            int count = 0;
            for (int slot = 0; slot < upgrades.getSlots(); slot++) {
                ItemStack installed = upgrades.getStackInSlot(slot);
                if (slot != replacedSlot && !installed.isEmpty() && conflict.isConflictingItem().test(installed.getItem())) count++;
            }
            if (count > conflict.maxConflictingAllowed()) return UpgradeSlotChangeResult.fail(conflict.errorMessage(), Set.of(), Set.of(), Set.of());
        }
        return UpgradeSlotChangeResult.success();
    }
}
