// Stand-in for Sophisticated Core's pickup upgrade: items offered to it go into the storage's inventory.
package net.p3pp3rf1y.sophisticatedcore.upgrades.pickup;

import java.util.function.*;

import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.neoforged.neoforge.items.*;
import net.p3pp3rf1y.sophisticatedcore.api.*;
import net.p3pp3rf1y.sophisticatedcore.upgrades.*;

public class PickupUpgradeItem extends UpgradeItemBase<PickupUpgradeItem.Wrapper> {
    public static final UpgradeType<Wrapper> TYPE = new UpgradeType<>(Wrapper::new);

    public PickupUpgradeItem(IUpgradeCountLimitConfig upgradeTypeLimitConfig) { super(upgradeTypeLimitConfig); }

    @Override
    public UpgradeType<Wrapper> getType() { return TYPE; }

    public static class Wrapper extends UpgradeWrapperBase<Wrapper, PickupUpgradeItem> implements IPickupResponseUpgrade {
        Wrapper(IStorageWrapper storageWrapper, ItemStack upgrade, Consumer<ItemStack> upgradeSaveHandler) { super(storageWrapper, upgrade, upgradeSaveHandler); }

        @Override
        public ItemStack pickup(Level level, ItemStack stack, boolean simulate) {
            IItemHandler inventory = storageWrapper.getInventoryHandler();
            for (int slot = 0; slot < inventory.getSlots() && !stack.isEmpty(); slot++) stack = inventory.insertItem(slot, stack, simulate);
            return stack;
        }
    }
}
