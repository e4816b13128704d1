// Stand-in for Sophisticated Core's pickup upgrade: picked-up items go into the storage's inventory.
package net.p3pp3rf1y.sophisticatedcore.upgrades.pickup;

import java.util.function.Consumer;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.p3pp3rf1y.sophisticatedcore.api.IStorageWrapper;
import net.p3pp3rf1y.sophisticatedcore.upgrades.IPickupResponseUpgrade;
import net.p3pp3rf1y.sophisticatedcore.upgrades.IUpgradeCountLimitConfig;
import net.p3pp3rf1y.sophisticatedcore.upgrades.UpgradeItemBase;
import net.p3pp3rf1y.sophisticatedcore.upgrades.UpgradeType;
import net.p3pp3rf1y.sophisticatedcore.upgrades.UpgradeWrapperBase;

public class PickupUpgradeItem extends UpgradeItemBase<PickupUpgradeItem.Wrapper> {
    public static final UpgradeType<Wrapper> TYPE = new UpgradeType<>(Wrapper::new);

    public PickupUpgradeItem(IUpgradeCountLimitConfig upgradeTypeLimitConfig) { super(upgradeTypeLimitConfig); }

    @Override
    public UpgradeType<Wrapper> getType() { return TYPE; }

    public static class Wrapper extends UpgradeWrapperBase<Wrapper, PickupUpgradeItem> implements IPickupResponseUpgrade {
        Wrapper(IStorageWrapper storageWrapper, ItemStack upgrade, Consumer<ItemStack> upgradeSaveHandler) { super(storageWrapper, upgrade, upgradeSaveHandler); }

        @Override
        public ItemStack pickup(Level level, ItemStack stack, boolean simulate) {
            ItemStack remaining = stack;
            for (int slot = 0; slot < storageWrapper.getInventoryHandler().getSlots() && !remaining.isEmpty(); slot++)
                remaining = storageWrapper.getInventoryHandler().insertItem(slot, remaining, simulate);
            return remaining;
        }
    }
}
