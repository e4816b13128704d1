// Stand-in for Sophisticated Core's upgrade slots, their rules and wrappers.
package net.p3pp3rf1y.sophisticatedcore.upgrades;

import java.util.*;

import net.minecraft.world.item.*;
import net.neoforged.neoforge.items.*;
import net.p3pp3rf1y.sophisticatedcore.api.*;
import net.p3pp3rf1y.sophisticatedcore.common.gui.*;

public class UpgradeHandler extends ItemStackHandler {
    private final IStorageWrapper storageWrapper;
    private final Runnable saveHandler;
    private final Map<Integer, IUpgradeWrapper> wrappers = new HashMap<>();

    public UpgradeHandler(int size, IStorageWrapper storageWrapper, Runnable saveHandler) {
        super(size);
        this.storageWrapper = storageWrapper;
        this.saveHandler = saveHandler;
    }

    private IUpgradeWrapper getWrapper(int slot) {
        ItemStack stack = getStackInSlot(slot);
        if (!(stack.getItem() instanceof IUpgradeItem<?> item)) return null;
        return wrappers.computeIfAbsent(slot, s -> item.getType().create(storageWrapper, stack, saved -> onContentsChanged(s)));
    }

    @SuppressWarnings("unchecked")
    public <T extends IUpgradeWrapper> List<T> getTypeWrappers(UpgradeType<T> type) {
        List<T> found = new ArrayList<>();
        for (int slot = 0; slot < getSlots(); slot++) {
            if (getStackInSlot(slot).getItem() instanceof IUpgradeItem<?> item && item.getType() == type) found.add((T) getWrapper(slot));
        }
        return found;
    }

    public <T> List<T> getWrappersThatImplement(Class<T> type) {
        List<T> found = new ArrayList<>();
        for (int slot = 0; slot < getSlots(); slot++) {
            IUpgradeWrapper wrapper = getWrapper(slot);
            if (type.isInstance(wrapper)) found.add(type.cast(wrapper));
        }
        return found;
    }

    /** An empty slot takes an upgrade its conflicts allow; a full one swaps when the installed item allows it. */
    public UpgradeSlotChangeResult checkPut(int slot, ItemStack stack) {
        ItemStack installed = getStackInSlot(slot);
        if (!(stack.getItem() instanceof IUpgradeItem<?> item)) return UpgradeSlotChangeResult.fail(null, null, null, null);
        return installed.isEmpty() ? item.canAddUpgradeTo(storageWrapper, stack, true, false)
                : ((IUpgradeItem<?>) installed.getItem()).canSwapUpgradeFor(stack, slot, storageWrapper, false);
    }

    @Override
    public boolean isItemValid(int slot, ItemStack stack) { return checkPut(slot, stack).isSuccessful(); }

    /** Puts the upgrade in and returns what the slot held before, or the upgrade itself when refused. */
    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        if (stack.isEmpty() || !isItemValid(slot, stack)) return stack;
        ItemStack previous = getStackInSlot(slot);
        if (!simulate) {
            setStackInSlot(slot, stack.copyWithCount(1));
            getWrapper(slot).onAdded();
        }
        return previous;
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        ItemStack installed = getStackInSlot(slot);
        if (installed.isEmpty() || !((IUpgradeItem<?>) installed.getItem()).canRemoveUpgradeFrom(storageWrapper, false).isSuccessful()) return ItemStack.EMPTY;
        return super.extractItem(slot, amount, simulate);
    }

    @Override
    public void setStackInSlot(int slot, ItemStack stack) {
        if (stack != getStackInSlot(slot)) wrappers.remove(slot);
        super.setStackInSlot(slot, stack);
    }

    @Override
    protected void onContentsChanged(int slot) { saveHandler.run(); }
}
