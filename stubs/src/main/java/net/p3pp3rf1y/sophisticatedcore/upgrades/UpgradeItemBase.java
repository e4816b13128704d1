// Stand-in for Sophisticated Core's upgrade item base, with the conflict checks.
package net.p3pp3rf1y.sophisticatedcore.upgrades;

import java.util.*;
import javax.annotation.*;

import net.minecraft.world.item.*;
import net.p3pp3rf1y.sophisticatedcore.api.*;
import net.p3pp3rf1y.sophisticatedcore.common.gui.*;

public abstract class UpgradeItemBase<T extends IUpgradeWrapper> extends Item implements IUpgradeItem<T> {
    /**
     * The limit config is ignored in this stub, so no per-storage cap on upgrades of one type
     * applies, whereas Sophisticated Core's upgrade base checks the config's limit when an upgrade
     * is added.
     */
    protected UpgradeItemBase(IUpgradeCountLimitConfig upgradeTypeLimitConfig) { super(new Properties().stacksTo(1)); }

    @Override
    public UpgradeSlotChangeResult canAddUpgradeTo(IStorageWrapper storageWrapper, ItemStack upgradeStack, boolean firstLevelStorage, boolean isClientSide) {
        return checkInsert(upgradeStack, storageWrapper, isClientSide, -1, null);
    }

    @Override
    public UpgradeSlotChangeResult canSwapUpgradeFor(ItemStack upgradeStackToPut, int upgradeSlot, IStorageWrapper storageWrapper, boolean isClientSide) {
        return upgradeStackToPut.getItem() instanceof UpgradeItemBase<?> item && item != this
                ? item.checkInsert(upgradeStackToPut, storageWrapper, isClientSide, upgradeSlot, this)
                : UpgradeSlotChangeResult.success();
    }

    /**
     * Checks this upgrade's conflicts and the installed upgrades' conflicts that name it, as if it were put in place of
     * upgradeInSlot at replacedSlot, then its extra insert conditions.
     */
    private UpgradeSlotChangeResult checkInsert(ItemStack upgradeStack, IStorageWrapper storageWrapper, boolean isClientSide, int replacedSlot, @Nullable IUpgradeItem<?> upgradeInSlot) {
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
        return checkExtraInsertConditions(upgradeStack, storageWrapper, isClientSide, replacedSlot, upgradeInSlot);
    }
}
