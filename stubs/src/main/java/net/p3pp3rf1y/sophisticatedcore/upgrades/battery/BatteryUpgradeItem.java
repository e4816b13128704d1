// Stand-in for Sophisticated Core's battery upgrade.
package net.p3pp3rf1y.sophisticatedcore.upgrades.battery;

import java.util.function.*;

import net.minecraft.world.item.*;
import net.p3pp3rf1y.sophisticatedcore.api.*;
import net.p3pp3rf1y.sophisticatedcore.upgrades.*;

public class BatteryUpgradeItem extends UpgradeItemBase<BatteryUpgradeItem.Wrapper> {
    public static final UpgradeType<Wrapper> TYPE = new UpgradeType<>(Wrapper::new);

    public BatteryUpgradeItem(IUpgradeCountLimitConfig upgradeTypeLimitConfig) { super(upgradeTypeLimitConfig); }

    @Override
    public UpgradeType<Wrapper> getType() { return TYPE; }

    public static class Wrapper extends UpgradeWrapperBase<Wrapper, BatteryUpgradeItem> {
        /**
         * The wrapper here holds no energy storage, unlike Sophisticated Core's battery upgrade,
         * whose wrapper stores energy.
         */
        Wrapper(IStorageWrapper storageWrapper, ItemStack upgrade, Consumer<ItemStack> upgradeSaveHandler) { super(storageWrapper, upgrade, upgradeSaveHandler); }
    }
}
