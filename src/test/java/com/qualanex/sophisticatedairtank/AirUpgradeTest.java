/*
 * Tests the pressurized air upgrade inside a netherite backpack. It checks that capacity scales
 * with the backpack's rows and with stack upgrades, and that the item's durability bar follows the
 * air. It checks that the upgrade handler refuses inserts and swaps that conflict or would leave
 * the air over capacity. It also checks that the upgrade tick clamps the air when the capacity
 * drops. The put helper compares the handler's check with an actual insert, so each refusal is
 * seen to really block the item.
 */
package com.qualanex.sophisticatedairtank;

import static com.qualanex.sophisticatedairtank.registry.ModItems.JET_PACK_UPGRADE;
import static com.qualanex.sophisticatedairtank.registry.ModItems.PRESSURIZED_AIR_UPGRADE;
import static net.p3pp3rf1y.sophisticatedbackpacks.init.ModItems.BATTERY_UPGRADE;
import static net.p3pp3rf1y.sophisticatedbackpacks.init.ModItems.EVERLASTING_UPGRADE;
import static net.p3pp3rf1y.sophisticatedbackpacks.init.ModItems.NETHERITE_BACKPACK;
import static net.p3pp3rf1y.sophisticatedbackpacks.init.ModItems.STACK_UPGRADE_TIER_2;
import static org.junit.jupiter.api.Assertions.*;

import com.qualanex.sophisticatedairtank.common.upgrade.PressurizedAirUpgradeWrapper;
import com.simibubi.create.AllDataComponents;
import com.simibubi.create.content.equipment.armor.BacktankUtil;

import java.util.List;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.p3pp3rf1y.sophisticatedbackpacks.Config;
import net.p3pp3rf1y.sophisticatedbackpacks.backpack.wrapper.BackpackWrapper;
import net.p3pp3rf1y.sophisticatedcore.common.gui.UpgradeSlotChangeResult;
import net.p3pp3rf1y.sophisticatedcore.upgrades.UpgradeHandler;

import org.junit.jupiter.api.Test;

class AirUpgradeTest {
    private final ItemStack backpack = Game.backpack(NETHERITE_BACKPACK, PRESSURIZED_AIR_UPGRADE);
    private final PressurizedAirUpgradeWrapper air = Game.air(backpack);
    private final ItemStack upgrade = air.getUpgradeStack();

    private static ItemStack withAir(int air) {
        ItemStack stack = new ItemStack(PRESSURIZED_AIR_UPGRADE.get());
        stack.set(AllDataComponents.BACKTANK_AIR, air);
        return stack;
    }

    /**
     * Shortens a refusal to the last segment of its translation key plus its arguments. For
     * example, a key ending in ".air_too_high" with argument 3 becomes "air_too_high [3]". A
     * successful result becomes "none".
     */
    private static String error(UpgradeSlotChangeResult result) {
        if (result.isSuccessful()) return "none";
        String key = result.getErrorMessage().getKey();
        return key.substring(key.lastIndexOf('.') + 1) + " " + java.util.Arrays.toString(result.getErrorMessage().getArgs());
    }

    @Test
    void airUpgradeHoldsAirScaledByRowsAndStackUpgrades() {
        // 14 rows against the copper backpack's 5: 900 * 14 / 5.
        assertEquals(List.of(2520, 2520, 2520), List.of(air.getCapacity(), BacktankUtil.maxAir(upgrade), air.addAir(3000)));
        Item item = upgrade.getItem();
        // While the upgrade is full its bar stays hidden.
        assertFalse(item.isBarVisible(upgrade));
        assertEquals(1260, air.consumeAir(1260));
        // After half of 2520 is drained the bar appears, with width 7 and the given color.
        assertEquals(List.of(true, 7, 0xEFEFEF), List.of(item.isBarVisible(upgrade), item.getBarWidth(upgrade), item.getBarColor(upgrade)));
        BackpackWrapper.fromStack(backpack).getUpgradeHandler().insertItem(1, new ItemStack(STACK_UPGRADE_TIER_2.get()), false);
        // A tier 2 stack upgrade multiplies the 2520 by 4.
        assertEquals(10080, air.getCapacity());
        assertEquals(1, BacktankUtil.maxAir(withAir(0)));
    }

    /** Puts the stack in through the slot, as the game's slot does, and tells the refusal, or "none" when it went in. */
    private static String put(UpgradeHandler upgrades, int slot, ItemStack stack) {
        String refusal = error(upgrades.checkPut(slot, stack));
        // insertItem returns the very same stack instance when it refuses, so identity shows
        // whether the item went in. The assertion ties that outcome to the earlier checkPut
        // verdict.
        assertEquals(refusal.equals("none"), upgrades.insertItem(slot, stack, false) != stack);
        return refusal;
    }

    @Test
    void conflictsAndTheSwapCheckRefuseWhatDoesNotFit() {
        var upgrades = BackpackWrapper.fromStack(backpack).getUpgradeHandler();
        // The jet pack upgrade is refused because an air upgrade is already installed. The battery
        // conflicts in both orders: added beside the air upgrade, and the air upgrade added beside
        // a battery.
        assertEquals("pressurized_air_exists []", put(upgrades, 1, new ItemStack(JET_PACK_UPGRADE.get())));
        assertEquals("battery_conflict []", put(upgrades, 1, new ItemStack(BATTERY_UPGRADE.get())));
        var withBattery = BackpackWrapper.fromStack(Game.backpack(NETHERITE_BACKPACK, BATTERY_UPGRADE)).getUpgradeHandler();
        assertEquals("battery_conflict []", put(withBattery, 1, withAir(0)));

        upgrades.insertItem(1, new ItemStack(STACK_UPGRADE_TIER_2.get()), false);
        // Beside the x4 stack upgrade the capacity is 10080. 30000 air needs about 2.98 of that,
        // reported as 3, while exactly 10080 fits.
        assertEquals("air_too_high [3]", put(upgrades, 0, withAir(30000)));
        assertEquals("none", put(upgrades, 0, withAir(10080)));
        // Beside the x4 stack upgrade the capacity is 10080; in its place it is 2520, which 3000 air needs 1.2 of.
        var stacked = BackpackWrapper.fromStack(Game.backpack(NETHERITE_BACKPACK, STACK_UPGRADE_TIER_2)).getUpgradeHandler();
        // 10081 is only just above 10080, yet the reported factor is 1.1, so the factor is rounded
        // up to one decimal.
        assertEquals("air_too_high [1.1]", put(stacked, 1, withAir(10081)));
        assertEquals("air_too_high [1.2]", put(stacked, 0, withAir(3000)));
    }

    @Test
    void stackUpgradeStaysWhileTheAirNeedsItAndTheTickClampsToTheCapacity() {
        var upgrades = BackpackWrapper.fromStack(backpack).getUpgradeHandler();
        upgrades.insertItem(1, new ItemStack(STACK_UPGRADE_TIER_2.get()), false);
        // 2521 is one above the 2520 left without the stack upgrade. So the stack upgrade cannot
        // be taken out, and cannot be swapped for an everlasting upgrade, until 1 air is consumed.
        air.addAir(2521);
        assertTrue(upgrades.extractItem(1, 1, false).isEmpty());
        assertEquals("stack_upgrade_required []", put(upgrades, 1, new ItemStack(EVERLASTING_UPGRADE.get())));
        air.consumeAir(1);
        assertFalse(upgrades.extractItem(1, 1, false).isEmpty());
        // Doubling the copper backpack's slots from 45 to 90 doubles the reference rows from 5 to
        // 10. The netherite capacity then becomes 900 * 14 / 10 = 1260, with no stack upgrade
        // since it was removed above.
        Config.SERVER.copperBackpack.inventorySlotCount.set(90);
        try {
            air.tick(null, Game.level(), null);
            // The tick clamps both the stored capacity and the air to that 1260.
            assertEquals(List.of(1260, 1260), List.of(PressurizedAirUpgradeWrapper.getStoredCapacity(upgrade), PressurizedAirUpgradeWrapper.getAir(upgrade)));
        } finally {
            // The server config is shared, so the default 45 is restored even when the assertion
            // fails.
            Config.SERVER.copperBackpack.inventorySlotCount.set(45);
        }
    }
}
