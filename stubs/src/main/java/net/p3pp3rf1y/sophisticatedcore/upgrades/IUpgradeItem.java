// Stand-in for Sophisticated Core's upgrade item.
package net.p3pp3rf1y.sophisticatedcore.upgrades;

import java.util.*;
import java.util.function.*;
import javax.annotation.*;

import net.minecraft.network.chat.*;
import net.minecraft.world.item.*;
import net.p3pp3rf1y.sophisticatedcore.api.*;
import net.p3pp3rf1y.sophisticatedcore.common.gui.*;

public interface IUpgradeItem<T extends IUpgradeWrapper> {
    UpgradeType<T> getType();

    default List<UpgradeConflictDefinition> getUpgradeConflicts() { return List.of(); }

    UpgradeSlotChangeResult canAddUpgradeTo(IStorageWrapper storageWrapper, ItemStack upgradeStack, boolean firstLevelStorage, boolean isClientSide);

    UpgradeSlotChangeResult canSwapUpgradeFor(ItemStack upgradeStackToPut, int upgradeSlot, IStorageWrapper storageWrapper, boolean isClientSide);

    default UpgradeSlotChangeResult checkExtraInsertConditions(ItemStack upgradeStack, IStorageWrapper storageWrapper, boolean isClientSide, int upgradeSlot, @Nullable IUpgradeItem<?> upgradeInSlot) {
        return UpgradeSlotChangeResult.success();
    }

    default UpgradeSlotChangeResult canRemoveUpgradeFrom(IStorageWrapper storageWrapper, boolean isClientSide) { return UpgradeSlotChangeResult.success(); }

    default int getInventoryColumnsTaken() { return 0; }

    /** More than maxConflictingAllowed installed upgrades matching isConflictingItem refuse the insert. */
    record UpgradeConflictDefinition(Predicate<Item> isConflictingItem, int maxConflictingAllowed, Component errorMessage) {
    }
}
