// Stand-in for Sophisticated Core's upgrade wrapper base.
package net.p3pp3rf1y.sophisticatedcore.upgrades;

import java.util.function.*;

import net.minecraft.world.item.*;
import net.p3pp3rf1y.sophisticatedcore.api.*;

public abstract class UpgradeWrapperBase<W extends IUpgradeWrapper, T extends UpgradeItemBase<W>> implements IUpgradeWrapper {
    protected final IStorageWrapper storageWrapper;
    protected final ItemStack upgrade;
    protected final T upgradeItem;
    protected final Consumer<ItemStack> upgradeSaveHandler;

    @SuppressWarnings("unchecked")
    protected UpgradeWrapperBase(IStorageWrapper storageWrapper, ItemStack upgrade, Consumer<ItemStack> upgradeSaveHandler) {
        this.storageWrapper = storageWrapper;
        this.upgrade = upgrade;
        this.upgradeItem = (T) upgrade.getItem();
        this.upgradeSaveHandler = upgradeSaveHandler;
    }

    protected void save() { upgradeSaveHandler.accept(upgrade); }

    @Override
    public ItemStack getUpgradeStack() { return upgrade; }
}
