// Stand-in for Sophisticated Core's storage inventory, stacks scaled by stack upgrades.
package net.p3pp3rf1y.sophisticatedcore.inventory;

import net.minecraft.world.item.*;
import net.neoforged.neoforge.items.*;
import net.p3pp3rf1y.sophisticatedcore.upgrades.*;
import net.p3pp3rf1y.sophisticatedcore.upgrades.stack.*;

public class InventoryHandler extends ItemStackHandler {
    private final UpgradeHandler upgradeHandler;
    private final Runnable saveHandler;

    public InventoryHandler(int size, UpgradeHandler upgradeHandler, Runnable saveHandler) {
        super(size);
        this.upgradeHandler = upgradeHandler;
        this.saveHandler = saveHandler;
    }

    public double getStackSizeMultiplier() {
        double multiplier = 1;
        for (int slot = 0; slot < upgradeHandler.getSlots(); slot++) {
            ItemStack upgrade = upgradeHandler.getStackInSlot(slot);
            if (upgrade.getItem() instanceof StackUpgradeItem stackUpgrade) multiplier *= stackUpgrade.getStackSizeMultiplier();
        }
        return multiplier;
    }

    @Override
    public int getSlotLimit(int slot) { return (int) Math.min(Integer.MAX_VALUE, 64 * getStackSizeMultiplier()); }

    @Override
    protected int getStackLimit(int slot, ItemStack stack) { return (int) Math.min(Integer.MAX_VALUE, stack.getMaxStackSize() * getStackSizeMultiplier()); }

    @Override
    protected void onContentsChanged(int slot) { saveHandler.run(); }
}
