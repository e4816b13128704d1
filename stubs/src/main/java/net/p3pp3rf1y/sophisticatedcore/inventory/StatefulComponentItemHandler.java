// Stand-in for Sophisticated Core's handler kept in a stack's component.
package net.p3pp3rf1y.sophisticatedcore.inventory;

import java.util.function.*;

import net.minecraft.core.component.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.*;
import net.neoforged.neoforge.items.*;

public class StatefulComponentItemHandler extends ItemStackHandler {
    private final ItemStack holder;
    private final Supplier<DataComponentType<ItemContainerContents>> component;

    public StatefulComponentItemHandler(ItemStack holder, Supplier<DataComponentType<ItemContainerContents>> component, int slots) {
        super(slots);
        this.holder = holder;
        this.component = component;
        ItemContainerContents contents = holder.get(component.get());
        if (contents != null) contents.copyInto(stacks);
    }

    @Override
    public void setStackInSlot(int slot, ItemStack stack) {
        ItemStack old = stacks.set(slot, stack);
        holder.set(component.get(), ItemContainerContents.fromItems(stacks));
        onContentsChanged(slot, old, stack);
    }

    /** Saves a stack that was changed in place. */
    public void onSlotChanged(int slot) { setStackInSlot(slot, getStackInSlot(slot)); }

    protected void onContentsChanged(int slot, ItemStack oldStack, ItemStack newStack) {
    }
}
