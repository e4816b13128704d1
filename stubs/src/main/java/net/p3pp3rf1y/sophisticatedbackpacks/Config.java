// Stand-in for Sophisticated Backpacks' server config: slot counts per backpack tier.
package net.p3pp3rf1y.sophisticatedbackpacks;

import net.neoforged.neoforge.common.*;
import net.p3pp3rf1y.sophisticatedcore.upgrades.*;

public final class Config {
    /**
     * Values are fixed at these numbers rather than read from a config file.
     */
    public static final Server SERVER = new Server();

    public static final class Server {
        public final IUpgradeCountLimitConfig maxUpgradesPerStorage = storageType -> Integer.MAX_VALUE;
        public final BackpackConfig leatherBackpack = new BackpackConfig(27, 1);
        public final BackpackConfig copperBackpack = new BackpackConfig(45, 1);
        public final BackpackConfig ironBackpack = new BackpackConfig(54, 2);
        public final BackpackConfig diamondBackpack = new BackpackConfig(108, 5);
        public final BackpackConfig netheriteBackpack = new BackpackConfig(120, 7);
    }

    public static final class BackpackConfig {
        public final ModConfigSpec.IntValue inventorySlotCount;
        public final ModConfigSpec.IntValue upgradeSlotCount;

        BackpackConfig(int inventorySlots, int upgradeSlots) {
            inventorySlotCount = new ModConfigSpec.IntValue(inventorySlots);
            upgradeSlotCount = new ModConfigSpec.IntValue(upgradeSlots);
        }
    }
}
