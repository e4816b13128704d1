// Stand-in for Sophisticated Core's container types by upgrade item id.
package net.p3pp3rf1y.sophisticatedcore.common.gui;

import java.util.*;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.player.*;
import net.p3pp3rf1y.sophisticatedcore.upgrades.*;

public final class UpgradeContainerRegistry {
    public static final Map<ResourceLocation, UpgradeContainerType<?, ?>> TYPES = new HashMap<>();

    public static void register(ResourceLocation upgradeId, UpgradeContainerType<?, ?> type) { TYPES.put(upgradeId, type); }

    /** The container of the type registered for the wrapper's upgrade item, or null when none is. */
    public static UpgradeContainerBase<?, ?> instantiateContainer(Player player, int containerId, IUpgradeWrapper wrapper) {
        UpgradeContainerType<?, ?> type = TYPES.get(BuiltInRegistries.ITEM.getKey(wrapper.getUpgradeStack().getItem()));
        return type == null ? null : type.create(player, containerId, wrapper);
    }
}
