/*
 * Tests the pressurized air upgrade's two transfer slots. Each test gets a fresh backpack with the
 * upgrade, the upgrade's wrapper, and the upgrade container built through the registry. Stacks go
 * into the slots, either through the container or straight into the upgrade's transfer inventory.
 * The backpack item's inventory tick then moves the air. Results are read from the slot stacks,
 * from the upgrade, or from a wrapper looked up again so the saved state is what gets checked. The
 * static amount helper is also checked directly.
 */
package com.qualanex.sophisticatedairtank;


import static org.junit.jupiter.api.Assertions.*;

import com.qualanex.sophisticatedairtank.common.upgrade.PressurizedAirTransferInventory;
import com.qualanex.sophisticatedairtank.common.upgrade.PressurizedAirUpgradeContainer;
import com.qualanex.sophisticatedairtank.common.upgrade.PressurizedAirUpgradeWrapper;
import com.qualanex.sophisticatedairtank.common.upgrade.PressurizedAirUtils;
import com.qualanex.sophisticatedairtank.registry.ModDataComponents;
import com.qualanex.sophisticatedairtank.registry.ModItems;
import com.simibubi.create.AllDataComponents;
import com.simibubi.create.AllItems;
import com.simibubi.create.content.equipment.armor.BacktankUtil;

import java.util.List;

import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.p3pp3rf1y.sophisticatedbackpacks.backpack.wrapper.BackpackWrapper;
import net.p3pp3rf1y.sophisticatedcore.common.gui.UpgradeContainerRegistry;

import org.junit.jupiter.api.Test;

import static net.p3pp3rf1y.sophisticatedbackpacks.init.ModItems.BACKPACK;
import static net.p3pp3rf1y.sophisticatedbackpacks.init.ModItems.TANK_UPGRADE;

class AirTransferTest {
    /**
     * JUnit builds a new instance for each test method, so every test starts with its own empty
     * backpack, wrapper and container.
     */
    private final ItemStack backpack = Game.backpack(BACKPACK, ModItems.PRESSURIZED_AIR_UPGRADE);
    private final PressurizedAirUpgradeWrapper air = Game.air(backpack);
    /**
     * The cast holds only while the registry builds this container type for the air upgrade
     * wrapper.
     */
    private final PressurizedAirUpgradeContainer container =
            (PressurizedAirUpgradeContainer) UpgradeContainerRegistry.instantiateContainer(Game.player(Game.level()), 0, air);

    /**
     * Builds a Create copper backtank whose air is exactly the given amount.
     */
    private static ItemStack backtank(int air) {
        ItemStack stack = new ItemStack(AllItems.COPPER_BACKTANK.get());
        stack.set(AllDataComponents.BACKTANK_AIR, air);
        return stack;
    }

    /**
     * The backpack item's inventory tick is what moves air between the slots and the upgrade; it
     * is called with no entity and slot 0.
     */
    private void tick() {
        backpack.getItem().inventoryTick(backpack, Game.level(), null, 0, false);
    }

    @Test
    void slotsDrainIntoAndFillFromTheUpgradeAndPersist() {
        ItemStack other = Game.backpack(BACKPACK, ModItems.PRESSURIZED_AIR_UPGRADE);
        container.getSlots().get(0).set(backtank(10));
        container.getSlots().get(1).set(other);
        // Three ticks are enough for all 10 air to move from the backtank in the input slot into
        // the upgrade and on into the second backpack in the output slot, leaving the upgrade at 0
        // of its 540.
        for (int i = 0; i < 3; i++) tick();
        assertEquals(List.of(0, 10, 0, 540), List.of(BacktankUtil.getAir(container.getSlots().get(0).getItem()), Game.air(other).getAir(), container.getAir(), container.getCapacity()));

        ItemStack loose = new ItemStack(ModItems.PRESSURIZED_AIR_UPGRADE.get());
        // A loose upgrade item carrying 7 air and a stored capacity of 100 acts as an air source
        // in the input slot.
        loose.set(AllDataComponents.BACKTANK_AIR, 7);
        loose.set(ModDataComponents.CAPACITY, 100);
        container.getSlots().get(0).set(loose);
        container.getSlots().get(1).set(ItemStack.EMPTY);
        tick();
        // One tick moves 4 of the 7, so 3 stay on the loose upgrade.
        assertEquals(4, air.getAir());
        // A new wrapper over the same stack reads the transfer inventory back from the backpack,
        // proving the 3 left behind was saved and not just held by the open container.
        PressurizedAirTransferInventory saved = PressurizedAirUtils.find(new BackpackWrapper(backpack)).orElseThrow().getAirIoInventory();
        assertEquals(3, PressurizedAirUpgradeWrapper.getAir(saved.getStackInSlot(0)));
    }

    @Test
    void slotsTakeOneSingleAirSourceButNotTheUpgradeItself() {
        Slot input = container.getSlots().get(0);
        assertTrue(input.mayPlace(backtank(0)));
        assertTrue(input.mayPlace(new ItemStack(ModItems.JET_PACK_UPGRADE.get())));
        assertFalse(input.mayPlace(new ItemStack(TANK_UPGRADE.get())));
        assertFalse(input.mayPlace(air.getUpgradeStack()));
        assertEquals(1, input.getMaxStackSize(backtank(0)));
    }

    @Test
    void tickSkipsTheUpgradeItselfOneStackInBothSlotsAndStacksOfMore() {
        PressurizedAirTransferInventory slots = air.getAirIoInventory();
        ItemStack tank = backtank(10);
        slots.setStackInSlot(0, tank);
        slots.setStackInSlot(1, tank);
        tick();
        slots.setStackInSlot(1, air.getUpgradeStack());
        tick();
        slots.setStackInSlot(0, backtank(10).copyWithCount(2));
        slots.setStackInSlot(1, ItemStack.EMPTY);
        tick();
        assertEquals(List.of(0, 10), List.of(air.getAir(), BacktankUtil.getAir(tank)));
        // With 10 available, a capacity of 100 and a step of 4, the helper gives the full 4 at 95
        // and only the remaining 2 at 98, since 100 - 98 is below 4. At -1 it gives 0.
        assertEquals(List.of(4, 2, 0), List.of(PressurizedAirTransferInventory.amount(10, 95, 100, 4),
                PressurizedAirTransferInventory.amount(10, 98, 100, 4), PressurizedAirTransferInventory.amount(10, -1, 100, 4)));
    }
}
