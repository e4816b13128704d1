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
        UpgradeSlotChangeResult result = checkConflicts(storageWrapper, -1);
        return result.isSuccessful() ? checkExtraInsertConditions(upgradeStack, storageWrapper, isClientSide, -1, null) : result;
    }

    @Override
    public UpgradeSlotChangeResult canSwapUpgradeFor(ItemStack upgradeStackToPut, int upgradeSlot, IStorageWrapper storageWrapper, boolean isClientSide) {
        if (!(upgradeStackToPut.getItem() instanceof UpgradeItemBase<?> item) || item == this) return UpgradeSlotChangeResult.success();
        UpgradeSlotChangeResult result = item.checkConflicts(storageWrapper, upgradeSlot);
        return result.isSuccessful() ? item.checkExtraInsertConditions(upgradeStackToPut, storageWrapper, isClientSide, upgradeSlot, this) : result;
    }

    /** Checks this upgrade's conflicts and the installed upgrades' conflicts that name it, as if it were put in place of replacedSlot. */
    private UpgradeSlotChangeResult checkConflicts(IStorageWrapper storageWrapper, int replacedSlot) {
        UpgradeHandler upgrades = storageWrapper.getUpgradeHandler();
        List<Item> after = new ArrayList<>(List.of(this));
        for (int slot = 0; slot < upgrades.getSlots(); slot++) {
            if (slot != replacedSlot && !upgrades.getStackInSlot(slot).isEmpty()) after.add(upgrades.getStackInSlot(slot).getItem());
        }
        for (int owner = 0; owner < after.size(); owner++) {
            for (UpgradeConflictDefinition conflict : ((IUpgradeItem<?>) after.get(owner)).getUpgradeConflicts()) {
                if (owner > 0 && !conflict.isConflictingItem().test(this)) continue;
                int count = 0;
                for (int other = 0; other < after.size(); other++) if (other != owner && conflict.isConflictingItem().test(after.get(other))) count++;
                if (count > conflict.maxConflictingAllowed()) return UpgradeSlotChangeResult.fail(conflict.errorMessage(), Set.of(), Set.of(), Set.of());
            }
        }
        return UpgradeSlotChangeResult.success();
    }
}
