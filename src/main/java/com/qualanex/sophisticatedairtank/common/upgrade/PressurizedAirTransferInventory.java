/*
 * Provides a two-slot item handler, stored in a data component on the upgrade stack, that moves
 * pressurized air through the upgrade. Each tick pulls air from the item in the input slot into
 * the upgrade, then pushes air from the upgrade into the item in the output slot. The upgrade's
 * own air is read and written only through the suppliers and consumers the owner passes in. Each
 * slot item is reached through a small access record chosen by item kind: a backpack, another
 * upgrade, or a Create air container.
 */
package com.qualanex.sophisticatedairtank.common.upgrade;

import com.simibubi.create.AllDataComponents;
import com.simibubi.create.AllTags;
import com.simibubi.create.content.equipment.armor.BacktankUtil;
import com.qualanex.sophisticatedairtank.registry.ModDataComponents;

import java.util.Optional;
import java.util.function.IntConsumer;
import java.util.function.IntSupplier;

import net.minecraft.world.item.ItemStack;
import net.p3pp3rf1y.sophisticatedbackpacks.backpack.BackpackItem;
import net.p3pp3rf1y.sophisticatedcore.inventory.StatefulComponentItemHandler;

public final class PressurizedAirTransferInventory extends StatefulComponentItemHandler {
    public static final int INPUT_SLOT = 0;
    public static final int OUTPUT_SLOT = 1;
    /**
     * Maximum air moved per slot per tick, limited separately for input and output.
     */
    public static final int TRANSFER_RATE = 4;

    /**
     * Held so the handler can refuse the upgrade's own stack and so the tick can skip it.
     */
    private final ItemStack upgrade;
    private final IntSupplier getStoredAir;
    private final IntSupplier getCapacity;
    private final IntConsumer setStoredAir;
    /**
     * Called on every content change so the slot contents persist on the upgrade stack.
     */
    private final Runnable saveUpgrade;

    public PressurizedAirTransferInventory(ItemStack upgrade,
                                           IntSupplier getStoredAir,
                                           IntSupplier getCapacity,
                                           IntConsumer setStoredAir,
                                           Runnable saveUpgrade) {
        super(upgrade, ModDataComponents.AIR_IO_INVENTORY, 2);
        this.upgrade = upgrade;
        this.getStoredAir = getStoredAir;
        this.getCapacity = getCapacity;
        this.setStoredAir = setStoredAir;
        this.saveUpgrade = saveUpgrade;
    }

    /**
     * Empty stacks are always rejected; anything else must carry the pressurized-air-source item
     * tag.
     */
    public static boolean accepts(ItemStack stack) {
        return !stack.isEmpty() && AllTags.AllItemTags.PRESSURIZED_AIR_SOURCES.matches(stack);
    }

    /**
     * Returns the air to move, limited by the rate, the source's air and the target's free room.
     * For example, source 10, target 95 of 100 and rate 4 gives min(4, min(10, 5)) = 4. With the
     * target at 98 it gives 2. Any non-positive source, capacity or rate, or a negative target,
     * gives 0.
     */
    public static int amount(int sourceAir, int targetAir, int targetCapacity, int rate) {
        if (sourceAir <= 0 || targetAir < 0 || targetCapacity <= 0 || rate <= 0) {
            return 0;
        }
        return Math.min(rate, Math.min(sourceAir, Math.max(0, targetCapacity - targetAir)));
    }

    @Override
    public boolean isItemValid(int slot, ItemStack stack) {
        // Empty stacks are allowed so slots can always be cleared.
        if (stack.isEmpty()) {
            return true;
        }
        // The identity check keeps the upgrade stack out of its own slots.
        return (slot == INPUT_SLOT || slot == OUTPUT_SLOT) && stack != upgrade && accepts(stack);
    }

    @Override
    public int getSlotLimit(int slot) {
        return 1;
    }

    @Override
    protected void onContentsChanged(int slot, ItemStack oldStack, ItemStack newStack) {
        super.onContentsChanged(slot, oldStack, newStack);
        saveUpgrade.run();
    }

    public void tick() {
        int air = getStoredAir.getAsInt();
        int capacity = getCapacity.getAsInt();
        // A negative reading or a missing capacity stops all transfer for this tick.
        if (air < 0 || capacity <= 0) {
            return;
        }

        ItemStack input = getStackInSlot(INPUT_SLOT);
        ItemStack output = getStackInSlot(OUTPUT_SLOT);
        // The upgrade's own stack in a slot, or one stack object in both slots, would make the
        // read and the write hit the same data, so such ticks do nothing.
        if (input == upgrade || output == upgrade || (!input.isEmpty() && input == output)) {
            return;
        }

        boolean inputChanged = false;
        boolean outputChanged = false;

        // The input is drained first, so air pulled in this tick can be pushed to the output in
        // the same tick.
        Optional<ItemAirAccess> inputAccess = getItemAirAccess(input);
        if (inputAccess.isPresent()) {
            ItemAirAccess source = inputAccess.get();
            int inputAir = source.getAir().getAsInt();
            int transferred = amount(inputAir, air, capacity, TRANSFER_RATE);
            if (transferred > 0) {
                source.setAir().accept(inputAir - transferred);
                air += transferred;
                inputChanged = true;
            }
        }

        Optional<ItemAirAccess> outputAccess = getItemAirAccess(output);
        if (outputAccess.isPresent()) {
            ItemAirAccess target = outputAccess.get();
            int outputAir = target.getAir().getAsInt();
            // The local air already includes this tick's intake. The output's own capacity bounds
            // the push.
            int transferred = amount(air, outputAir, target.capacity().getAsInt(), TRANSFER_RATE);
            if (transferred > 0) {
                target.setAir().accept(outputAir + transferred);
                air -= transferred;
                outputChanged = true;
            }
        }

        // Stored air is written once, with the net result. Only one slot is reported: the input
        // slot if it changed, otherwise the output slot.
        if (inputChanged || outputChanged) {
            setStoredAir.accept(air);
            onSlotChanged(inputChanged ? INPUT_SLOT : OUTPUT_SLOT);
        }
    }

    private Optional<ItemAirAccess> getItemAirAccess(ItemStack stack) {
        // No access unless the stack is a single tagged item.
        if (stack.isEmpty() || stack.getCount() != 1 || !accepts(stack)) {
            return Optional.empty();
        }
        // A backpack is reached through whatever PressurizedAirUtils.find returns for it. There is
        // no access when find returns nothing.
        if (stack.getItem() instanceof BackpackItem) {
            return PressurizedAirUtils.find(stack)
                    .map(wrapper -> new ItemAirAccess(wrapper::getAir, wrapper::getCapacity, wrapper::setAir));
        }
        // Another upgrade stack is read and written directly through its data components. Its
        // capacity is the last value stamped on it, not a live value.
        if (stack.getItem() instanceof PressurizedAirUpgradeItem) {
            return Optional.of(new ItemAirAccess(
                    () -> PressurizedAirUpgradeWrapper.getAir(stack),
                    () -> PressurizedAirUpgradeWrapper.getStoredCapacity(stack),
                    air -> writeUpgradeAir(stack, air)));
        }
        // Any other tagged item uses Create's backtank air helpers, and writes are clamped to 0
        // through maxAir.
        return Optional.of(new ItemAirAccess(
                () -> BacktankUtil.getAir(stack),
                () -> BacktankUtil.maxAir(stack),
                air -> stack.set(
                        AllDataComponents.BACKTANK_AIR,
                        Math.max(0, Math.min(air, BacktankUtil.maxAir(stack))))));
    }

    /**
     * The write is clamped to the capacity stored on the stack, so a stack with no stored capacity
     * is written as 0.
     */
    private static void writeUpgradeAir(ItemStack stack, int air) {
        int capacity = PressurizedAirUpgradeWrapper.getStoredCapacity(stack);
        stack.set(AllDataComponents.BACKTANK_AIR, Math.max(0, Math.min(air, capacity)));
    }

    private record ItemAirAccess(IntSupplier getAir, IntSupplier capacity, IntConsumer setAir) {
    }
}
