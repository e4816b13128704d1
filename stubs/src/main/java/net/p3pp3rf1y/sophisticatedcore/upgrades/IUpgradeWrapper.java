// Stand-in for Sophisticated Core's upgrade wrapper.
package net.p3pp3rf1y.sophisticatedcore.upgrades;

import net.minecraft.world.item.*;

public interface IUpgradeWrapper {
    ItemStack getUpgradeStack();

    default boolean canBeDisabled() { return true; }

    default void onAdded() {
    }
}
