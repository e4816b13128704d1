// Stand-in for Sophisticated Core's slot over a supplied item handler.
package net.p3pp3rf1y.sophisticatedcore.common.gui;

import java.util.function.*;

import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.neoforged.neoforge.items.*;

public class SlotSuppliedHandler extends Slot {
    private final Supplier<IItemHandler> handler;

    public SlotSuppliedHandler(Supplier<IItemHandler> handler, int slot, int x, int y) {
        super(slot, x, y);
        this.handler = handler;
    }

    @Override
    public ItemStack getItem() { return handler.get().getStackInSlot(index); }

    @Override
    public void set(ItemStack stack) { ((IItemHandlerModifiable) handler.get()).setStackInSlot(index, stack); }

    @Override
    public boolean mayPlace(ItemStack stack) { return handler.get().isItemValid(index, stack); }
}
