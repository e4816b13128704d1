// Stand-in for Sophisticated Backpacks' backpack item.
package net.p3pp3rf1y.sophisticatedbackpacks.backpack;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.p3pp3rf1y.sophisticatedbackpacks.*;
import net.p3pp3rf1y.sophisticatedbackpacks.backpack.wrapper.*;
import net.p3pp3rf1y.sophisticatedcore.upgrades.*;

public class BackpackItem extends Item {
    private final Config.BackpackConfig config;

    public BackpackItem(Config.BackpackConfig config, Properties properties) {
        super(properties.stacksTo(1));
        this.config = config;
    }

    public int getNumberOfSlots() { return config.inventorySlotCount.get(); }

    public int getNumberOfUpgradeSlots() { return config.upgradeSlotCount.get(); }

    @Override
    public void inventoryTick(ItemStack stack, Level level, Entity entity, int slot, boolean isSelected) {
        // Ticks upgrades for any entity, client-side too; the mod's item ticks only server-side
        // players.
        BackpackWrapper.fromStack(stack).getUpgradeHandler().getWrappersThatImplement(ITickableUpgrade.class).forEach(upgrade -> upgrade.tick(entity, level, null));
    }
}
