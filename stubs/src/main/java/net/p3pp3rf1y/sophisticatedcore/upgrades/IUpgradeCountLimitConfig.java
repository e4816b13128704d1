// Stand-in for Sophisticated Core's per-storage upgrade limit.
package net.p3pp3rf1y.sophisticatedcore.upgrades;

public interface IUpgradeCountLimitConfig {
    int getMaxUpgradesPerStorage(String storageType);
}
