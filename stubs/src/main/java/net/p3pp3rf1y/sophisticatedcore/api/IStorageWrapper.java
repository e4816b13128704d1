// Stand-in for Sophisticated Core's storage wrapper.
package net.p3pp3rf1y.sophisticatedcore.api;

import java.util.Optional;
import java.util.UUID;

import net.neoforged.neoforge.items.IItemHandler;
import net.p3pp3rf1y.sophisticatedcore.inventory.InventoryHandler;
import net.p3pp3rf1y.sophisticatedcore.renderdata.RenderInfo;
import net.p3pp3rf1y.sophisticatedcore.upgrades.UpgradeHandler;

public interface IStorageWrapper {
    InventoryHandler getInventoryHandler();

    UpgradeHandler getUpgradeHandler();

    int getNumberOfSlotRows();

    IItemHandler getInventoryForInputOutput();

    RenderInfo getRenderInfo();

    Optional<UUID> getContentsUuid();

    /** Drops the loaded handlers, so the next read takes the stored contents again. */
    void onContentsNbtUpdated();
}
