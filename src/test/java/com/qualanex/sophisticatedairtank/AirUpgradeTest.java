package com.qualanex.sophisticatedairtank;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.qualanex.sophisticatedairtank.common.upgrade.PressurizedAirUpgradeItem;
import com.qualanex.sophisticatedairtank.common.upgrade.PressurizedAirUpgradeWrapper;
import com.qualanex.sophisticatedairtank.registry.ModItems;
import com.simibubi.create.AllDataComponents;
import com.simibubi.create.content.equipment.armor.BacktankUtil;

import net.minecraft.world.item.ItemStack;
import net.p3pp3rf1y.sophisticatedbackpacks.Config;
import net.p3pp3rf1y.sophisticatedbackpacks.backpack.wrapper.BackpackWrapper;
import net.p3pp3rf1y.sophisticatedcore.common.gui.UpgradeSlotChangeResult;
import net.p3pp3rf1y.sophisticatedcore.upgrades.UpgradeHandler;

import org.junit.jupiter.api.Test;

import static net.p3pp3rf1y.sophisticatedbackpacks.init.ModItems.*;

class AirUpgradeTest {
    private static ItemStack upgradeWithAir(int air) {
        ItemStack stack = new ItemStack(ModItems.PRESSURIZED_AIR_UPGRADE.get());
        stack.set(AllDataComponents.BACKTANK_AIR, air);
        return stack;
    }

    private static void assertError(String key, UpgradeSlotChangeResult result) {
        assertFalse(result.isSuccessful());
        assertEquals(key, result.getErrorMessage().getKey());
    }

    @Test
    void airUpgradeInABackpackHoldsAirScaledByRowsAndStackUpgrades() {
        ItemStack backpack = Game.backpack(NETHERITE_BACKPACK, ModItems.PRESSURIZED_AIR_UPGRADE);
        PressurizedAirUpgradeWrapper air = Game.air(backpack);
        // 14 rows against the copper backpack's 5: 900 * 14 / 5.
        assertEquals(2520, air.getCapacity());
        assertEquals(2520, BacktankUtil.maxAir(air.getUpgradeStack()));
        assertEquals(2520, air.addAir(3000));
        assertFalse(air.getUpgradeStack().getItem().isBarVisible(air.getUpgradeStack()));
        assertEquals(1260, air.consumeAir(1260));
        PressurizedAirUpgradeItem item = (PressurizedAirUpgradeItem) air.getUpgradeStack().getItem();
        assertTrue(item.isBarVisible(air.getUpgradeStack()));
        assertEquals(7, item.getBarWidth(air.getUpgradeStack()));
        assertEquals(0xEFEFEF, item.getBarColor(air.getUpgradeStack()));

        UpgradeHandler upgrades = BackpackWrapper.fromStack(backpack).getUpgradeHandler();
        upgrades.insertItem(1, new ItemStack(STACK_UPGRADE_TIER_2.get()), false);
        assertEquals(10080, air.getCapacity());
        assertEquals(1, BacktankUtil.maxAir(upgradeWithAir(0)));
    }

    @Test
    void secondAirUpgradeJetPackAndBatteryConflict() {
        ItemStack backpack = Game.backpack(NETHERITE_BACKPACK, ModItems.PRESSURIZED_AIR_UPGRADE);
        var wrapper = BackpackWrapper.fromStack(backpack);
        ItemStack second = new ItemStack(ModItems.JET_PACK_UPGRADE.get());
        assertSame(second, wrapper.getUpgradeHandler().insertItem(1, second, false));
        assertError("gui.sophisticatedairtank.error.pressurized_air_exists", ModItems.JET_PACK_UPGRADE.get().canAddUpgradeTo(wrapper, second, true, false));
        ItemStack withBattery = Game.backpack(NETHERITE_BACKPACK, BATTERY_UPGRADE);
        assertError("gui.sophisticatedairtank.error.battery_conflict",
                ModItems.PRESSURIZED_AIR_UPGRADE.get().canAddUpgradeTo(BackpackWrapper.fromStack(withBattery), upgradeWithAir(0), true, false));
    }

    @Test
    void swapFailsWhenTheAirExceedsTheCapacityAfterTheSwap() {
        ItemStack backpack = Game.backpack(NETHERITE_BACKPACK, ModItems.PRESSURIZED_AIR_UPGRADE, STACK_UPGRADE_TIER_2);
        var wrapper = BackpackWrapper.fromStack(backpack);
        PressurizedAirUpgradeItem item = ModItems.PRESSURIZED_AIR_UPGRADE.get();
        UpgradeSlotChangeResult tooHigh = item.canSwapUpgradeFor(upgradeWithAir(30000), 0, wrapper, false);
        assertError("gui.sophisticatedairtank.error.air_too_high", tooHigh);
        // 30000 over 10080 needs 2.97, shown rounded up to 3.
        assertEquals("3", tooHigh.getErrorMessage().getArgs()[0]);
        assertTrue(item.canSwapUpgradeFor(upgradeWithAir(10080), 0, wrapper, false).isSuccessful());
        // Replacing the x4 stack upgrade leaves 2520: 3000 needs 1.2.
        assertEquals("1.2", item.checkExtraInsertConditions(upgradeWithAir(3000), wrapper, false, 1, STACK_UPGRADE_TIER_2.get()).getErrorMessage().getArgs()[0]);
    }

    @Test
    void stackUpgradeStaysWhileTheAirNeedsIt() {
        ItemStack backpack = Game.backpack(NETHERITE_BACKPACK, ModItems.PRESSURIZED_AIR_UPGRADE, STACK_UPGRADE_TIER_2);
        Game.air(backpack).addAir(2521);
        UpgradeHandler upgrades = BackpackWrapper.fromStack(backpack).getUpgradeHandler();
        assertTrue(upgrades.extractItem(1, 1, false).isEmpty());
        Game.air(backpack).consumeAir(1);
        assertEquals(STACK_UPGRADE_TIER_2.get(), upgrades.extractItem(1, 1, false).getItem());
    }

    @Test
    void serverTickStoresTheCapacityAndClampsTheAir() {
        ItemStack backpack = Game.backpack(NETHERITE_BACKPACK, ModItems.PRESSURIZED_AIR_UPGRADE);
        PressurizedAirUpgradeWrapper air = Game.air(backpack);
        air.addAir(2520);
        Config.SERVER.copperBackpack.inventorySlotCount.set(90);
        try {
            air.tick(null, Game.level(), null);
            assertEquals(1260, PressurizedAirUpgradeWrapper.getStoredCapacity(air.getUpgradeStack()));
            assertEquals(1260, PressurizedAirUpgradeWrapper.getAir(air.getUpgradeStack()));
        } finally {
            Config.SERVER.copperBackpack.inventorySlotCount.set(45);
        }
    }
}
