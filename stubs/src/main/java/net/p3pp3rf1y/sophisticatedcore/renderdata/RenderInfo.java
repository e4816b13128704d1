// Stand-in for Sophisticated Core's render info: the installed upgrade items.
package net.p3pp3rf1y.sophisticatedcore.renderdata;

import java.util.*;
import java.util.function.*;

import net.minecraft.world.item.*;

public class RenderInfo {
    private final Supplier<List<ItemStack>> upgradeItems;

    public RenderInfo(Supplier<List<ItemStack>> upgradeItems) { this.upgradeItems = upgradeItems; }

    public List<ItemStack> getUpgradeItems() { return upgradeItems.get(); }
}
