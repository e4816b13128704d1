/*
 * Checks how a backpack holding the pressurized air upgrade or the jet pack upgrade serves as
 * Create's air supply and as a FlightLib jetpack. Helpers build a backpack with a given amount of
 * air, wear it in the chest armor slot or the Curios back slot, and read back the air saved on the
 * stack and the chest bit that the netherite diving handler stores. The tests cover which worn
 * positions supply air, how drained air is written back, the netherite diving chest piece, and jet
 * pack validity, usability and draining.
 */
package com.qualanex.sophisticatedairtank;

import static com.qualanex.sophisticatedairtank.registry.ModItems.JET_PACK_UPGRADE;
import static com.qualanex.sophisticatedairtank.registry.ModItems.PRESSURIZED_AIR_UPGRADE;
import static net.minecraft.world.entity.EquipmentSlot.*;
import static net.p3pp3rf1y.sophisticatedbackpacks.init.ModItems.*;
import static org.junit.jupiter.api.Assertions.*;

import com.possible_triangle.flightlib.api.FlightKey;
import com.possible_triangle.flightlib.api.FlyingPose;
import com.possible_triangle.flightlib.api.IJetpack;
import com.possible_triangle.flightlib.api.ISource;
import com.possible_triangle.flightlib.api.sources.CuriosSource;
import com.possible_triangle.flightlib.api.sources.EquipmentSource;
import com.possible_triangle.flightlib.neoforge.api.NeoForgeFlightLib;
import com.qualanex.sophisticatedairtank.common.upgrade.PressurizedAirUtils;
import com.simibubi.create.content.equipment.armor.BacktankUtil;
import com.simibubi.create.content.equipment.armor.NetheriteDivingHandler;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.p3pp3rf1y.sophisticatedbackpacks.backpack.wrapper.BackpackWrapper;

import org.junit.jupiter.api.Test;

import top.theillusivec4.curios.api.CuriosApi;

class WornBackpackTest {
    private final ServerLevel level = Game.level();
    private final ServerPlayer player = Game.player(level);

    private static ItemStack withAir(Supplier<? extends Item> backpackItem, Supplier<? extends Item> upgrade, int air) {
        ItemStack backpack = Game.backpack(backpackItem, upgrade);
        Game.air(backpack).addAir(air);
        return backpack;
    }

    private ItemStack worn(ItemStack backpack) {
        // Armor index 2 is the chest slot; the list runs feet, legs, chest, head.
        player.getInventory().armor.set(2, backpack);
        return backpack;
    }

    private static int savedAir(ItemStack backpack) {
        // A fresh wrapper reads the air from the stack as it now stands.
        return PressurizedAirUtils.find(new BackpackWrapper(backpack)).orElseThrow().getAir();
    }

    private void wearOnBack(ItemStack backpack) {
        // Slot 0 of the Curios back handler; passing ItemStack.EMPTY takes the backpack off.
        CuriosApi.getCuriosInventory(player).orElseThrow().getStacksHandler("back").orElseThrow().getStacks().setStackInSlot(0, backpack);
    }

    private int chestBit() {
        // The handler sets bit 1 << slot index, and CHEST has index 2, so this returns 4 when the
        // chest piece counts and 0 otherwise.
        return player.getPersistentData().getByte(NetheriteDivingHandler.NETHERITE_DIVING_BITS_KEY) & 0b100;
    }

    private IJetpack.Context context(ISource source) {
        // Every context names the plain backpack item as the jetpack and uses the upright pose;
        // only the source changes.
        return new IJetpack.Context(player, level, source, (IJetpack) BACKPACK.get(), FlyingPose.UPRIGHT);
    }

    @Test
    void wornBackpackFeedsCreatesAirUsersAndKeepsWhatTheyDrain() {
        ItemStack backpack = worn(withAir(BACKPACK, PRESSURIZED_AIR_UPGRADE, 100));
        List<ItemStack> sources = BacktankUtil.getAllWithAir(player);
        // Create sees exactly one air source, and that source is the upgrade's own stack, not the
        // backpack.
        assertEquals(List.of(Game.air(backpack).getUpgradeStack()), sources);
        // Draining 30 of 100 through Create's API must be written back into the backpack, leaving
        // 70.
        BacktankUtil.consumeAir(player, sources.get(0), 30);
        assertEquals(70, savedAir(backpack));
    }

    @Test
    void onlyBackpacksWornByPlayersSupplyAir() {
        player.getInventory().items.set(3, withAir(BACKPACK, PRESSURIZED_AIR_UPGRADE, 100));
        player.getInventory().offhand.set(0, withAir(BACKPACK, PRESSURIZED_AIR_UPGRADE, 100));
        // A backpack in main inventory slot 3 or in the offhand supplies nothing.
        assertEquals(0, BacktankUtil.getAllWithAir(player).size());
        wearOnBack(withAir(BACKPACK, PRESSURIZED_AIR_UPGRADE, 100));
        assertEquals(1, BacktankUtil.getAllWithAir(player).size());
        // A plain LivingEntity that is not a player gets no air source.
        assertEquals(0, BacktankUtil.getAllWithAir(new LivingEntity(level)).size());
    }

    @Test
    void netheriteBackpackWithAirCountsAsTheNetheriteDivingChestPiece() {
        // With head, legs and feet set, the chest bit completes 0b1111, which the handler turns
        // into fire immunity.
        for (EquipmentSlot slot : List.of(HEAD, LEGS, FEET)) NetheriteDivingHandler.setBit(player, slot);
        player.setItemSlot(CHEST, withAir(NETHERITE_BACKPACK, PRESSURIZED_AIR_UPGRADE, 10));
        assertEquals(4, chestBit());
        assertTrue(player.getPersistentData().getBoolean(NetheriteDivingHandler.FIRE_IMMUNE_KEY));
    }

    @Test
    void onlyAFireResistantBackpackWithAirCountsAndTheBackSlotSetsAndClears() {
        // A diamond backpack with air leaves the chest bit clear.
        player.setItemSlot(CHEST, withAir(DIAMOND_BACKPACK, PRESSURIZED_AIR_UPGRADE, 10));
        assertEquals(0, chestBit());
        // A netherite backpack with the upgrade but no air added also leaves it clear.
        player.setItemSlot(CHEST, Game.backpack(NETHERITE_BACKPACK, PRESSURIZED_AIR_UPGRADE));
        assertEquals(0, chestBit());
        // Wearing it in the Curios back slot sets the bit, and emptying that slot clears it again.
        wearOnBack(withAir(NETHERITE_BACKPACK, PRESSURIZED_AIR_UPGRADE, 10));
        assertEquals(4, chestBit());
        wearOnBack(ItemStack.EMPTY);
        assertEquals(0, chestBit());
    }

    @Test
    void jetPackUpgradeFliesOnWornAirDrainingOnceASecond() {
        ItemStack backpack = worn(withAir(BACKPACK, JET_PACK_UPGRADE, 10));
        IJetpack jetpack = backpack.getCapability(NeoForgeFlightLib.ITEM_CAPABILITY);
        // A backpack without the jet pack upgrade offers no jetpack capability.
        assertNull(Game.backpack(BACKPACK).getCapability(NeoForgeFlightLib.ITEM_CAPABILITY));
        IJetpack.Context context = context(new EquipmentSource(CHEST, backpack));
        FlightKey.TOGGLE_ACTIVE.setPressed(player, true);
        FlightKey.UP.setPressed(player, true);
        // With TOGGLE_ACTIVE and UP held, the jetpack must be valid, usable and thrusting.
        assertTrue(jetpack.isValid(context) && jetpack.isUsable(context) && jetpack.isThrusting(context));
        level.setGameTime(40);
        jetpack.onUse(context);
        level.setGameTime(41);
        jetpack.onUse(context);
        // 7 is 10 minus one drain of 3, which is the stub's 900 air per tank over its 300 seconds
        // per tank; of ticks 40 and 41, only 40 falls on a whole second (2 × 20 ticks).
        assertEquals(7, savedAir(backpack));
    }

    @Test
    void jetPackIsValidFromTheChestOrBackWithTheUpgradeAndUsableFromOneSecondOfAir() {
        ItemStack jet = worn(withAir(BACKPACK, JET_PACK_UPGRADE, 3));
        IJetpack jetpack = (IJetpack) BACKPACK.get();
        // LEGS is not a slot the jetpack accepts; the Curios back slot is, but only with the jet
        // pack upgrade inside.
        assertFalse(jetpack.isValid(context(new EquipmentSource(LEGS, jet))));
        assertTrue(jetpack.isValid(context(new CuriosSource(jet))));
        assertFalse(jetpack.isValid(context(new CuriosSource(withAir(BACKPACK, PRESSURIZED_AIR_UPGRADE, 3)))));
        // 3 air is one second at 900 / 300 = 3 per second; after draining 1, the remaining 2 falls
        // short of that. With hover held, 600 seconds per tank gives 1.5 per second, which 2 still
        // covers.
        assertTrue(jetpack.isUsable(context(null)));
        Game.air(jet).consumeAir(1);
        assertFalse(jetpack.isUsable(context(null)));
        FlightKey.TOGGLE_HOVER.setPressed(player, true);
        assertTrue(jetpack.isUsable(context(null)));
    }
}
