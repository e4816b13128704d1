// Stand-in for Sophisticated Core's stack upgrade.
package net.p3pp3rf1y.sophisticatedcore.upgrades.stack;

import java.util.*;
import java.util.function.*;

import net.minecraft.network.chat.*;
import net.minecraft.world.item.*;
import net.p3pp3rf1y.sophisticatedcore.api.*;
import net.p3pp3rf1y.sophisticatedcore.common.gui.*;
import net.p3pp3rf1y.sophisticatedcore.upgrades.*;

public class StackUpgradeItem extends UpgradeItemBase<StackUpgradeItem.Wrapper> {
    public static final UpgradeType<Wrapper> TYPE = new UpgradeType<>(Wrapper::new);
    private final double stackSizeMultiplier;

    public StackUpgradeItem(double stackSizeMultiplier, IUpgradeCountLimitConfig upgradeTypeLimitConfig) {
        super(upgradeTypeLimitConfig);
        this.stackSizeMultiplier = stackSizeMultiplier;
    }

    public double getStackSizeMultiplier() { return stackSizeMultiplier; }

    @Override
    public UpgradeType<Wrapper> getType() { return TYPE; }

    @Override
    public UpgradeSlotChangeResult canRemoveUpgradeFrom(IStorageWrapper storageWrapper, boolean isClientSide) {
        double remaining = storageWrapper.getInventoryHandler().getStackSizeMultiplier() / stackSizeMultiplier;
        for (IStackableContentsUpgrade upgrade : storageWrapper.getUpgradeHandler().getWrappersThatImplement(IStackableContentsUpgrade.class)) {
            if (upgrade.getMinimumMultiplierRequired() > remaining)
                return UpgradeSlotChangeResult.fail(Component.translatable("gui.sophisticatedcore.upgrade_slot.error.stack_upgrade_required"), Set.of(), Set.of(), Set.of());
        }
        return UpgradeSlotChangeResult.success();
    }

    /** Swapped for another item, it follows the rule of its removal. */
    @Override
    public UpgradeSlotChangeResult canSwapUpgradeFor(ItemStack upgradeStackToPut, int upgradeSlot, IStorageWrapper storageWrapper, boolean isClientSide) {
        UpgradeSlotChangeResult removal = upgradeStackToPut.getItem() == this ? UpgradeSlotChangeResult.success() : canRemoveUpgradeFrom(storageWrapper, isClientSide);
        return removal.isSuccessful() ? super.canSwapUpgradeFor(upgradeStackToPut, upgradeSlot, storageWrapper, isClientSide) : removal;
    }

    public static class Wrapper extends UpgradeWrapperBase<Wrapper, StackUpgradeItem> {
        Wrapper(IStorageWrapper storageWrapper, ItemStack upgrade, Consumer<ItemStack> upgradeSaveHandler) { super(storageWrapper, upgrade, upgradeSaveHandler); }
    }
}
