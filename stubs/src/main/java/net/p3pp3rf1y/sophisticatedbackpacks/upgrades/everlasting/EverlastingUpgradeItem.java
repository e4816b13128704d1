// Stand-in for Sophisticated Backpacks' everlasting upgrade.
package net.p3pp3rf1y.sophisticatedbackpacks.upgrades.everlasting;

import java.util.function.*;

import net.minecraft.world.item.*;
import net.p3pp3rf1y.sophisticatedcore.api.*;
import net.p3pp3rf1y.sophisticatedcore.upgrades.*;

public class EverlastingUpgradeItem extends UpgradeItemBase<EverlastingUpgradeItem.Wrapper> {
    public static final UpgradeType<Wrapper> TYPE = new UpgradeType<>(Wrapper::new);

    public EverlastingUpgradeItem(IUpgradeCountLimitConfig upgradeTypeLimitConfig) { super(upgradeTypeLimitConfig); }

    @Override
    public UpgradeType<Wrapper> getType() { return TYPE; }

    public static class Wrapper extends UpgradeWrapperBase<Wrapper, EverlastingUpgradeItem> {
        Wrapper(IStorageWrapper storageWrapper, ItemStack upgrade, Consumer<ItemStack> upgradeSaveHandler) { super(storageWrapper, upgrade, upgradeSaveHandler); }
    }
}
