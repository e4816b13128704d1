// Stand-in for Sophisticated Backpacks' backpack wrapper.
package net.p3pp3rf1y.sophisticatedbackpacks.backpack.wrapper;

import net.minecraft.world.item.*;
import net.p3pp3rf1y.sophisticatedcore.api.*;

public interface IBackpackWrapper extends IStorageWrapper {
    ItemStack getBackpack();
}
