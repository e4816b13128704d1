// Stand-in for Sophisticated Core's upgrade that takes picked-up items.
package net.p3pp3rf1y.sophisticatedcore.upgrades;

import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public interface IPickupResponseUpgrade {
    ItemStack pickup(Level level, ItemStack stack, boolean simulate);
}
