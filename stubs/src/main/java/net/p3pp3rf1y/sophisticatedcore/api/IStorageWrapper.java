// Stand-in for Sophisticated Core's storage wrapper.
package net.p3pp3rf1y.sophisticatedcore.api;

import java.util.*;

import net.neoforged.neoforge.items.*;
import net.p3pp3rf1y.sophisticatedcore.inventory.*;
import net.p3pp3rf1y.sophisticatedcore.renderdata.*;
import net.p3pp3rf1y.sophisticatedcore.upgrades.*;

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
