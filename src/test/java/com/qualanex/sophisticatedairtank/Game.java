/*
 * Builds the fixtures the tests share: a static initializer boots the mod, then callers get a
 * server level, a player in it, backpack stacks with upgrades inserted through the backpack's
 * upgrade handler, and the pressurized air upgrade of such a stack.
 */
package com.qualanex.sophisticatedairtank;

import com.mojang.authlib.GameProfile;
import com.qualanex.sophisticatedairtank.common.upgrade.PressurizedAirUpgradeWrapper;
import com.qualanex.sophisticatedairtank.common.upgrade.PressurizedAirUtils;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.p3pp3rf1y.sophisticatedbackpacks.backpack.wrapper.BackpackWrapper;

import standin.Launcher;

/** Acts as the game around the booted mod: levels, players, backpacks with upgrades put in. */
final class Game {
    static {
        // Runs once, on the first call to any static method of Game, before that method's body.
        Launcher.boot();
    }

    static ServerLevel level() {
        return new ServerLevel(ResourceLocation.fromNamespaceAndPath("minecraft", "overworld"));
    }

    static ServerPlayer player(ServerLevel level) {
        // FlightKey keeps pressed keys by UUID in static sets, so a fresh random UUID per player
        // keeps keys pressed in one test from reaching another test's player.
        return new ServerPlayer(level, new GameProfile(UUID.randomUUID(), "Steve"));
    }

    /** A backpack with the upgrades put into its first upgrade slots through the slot rules. */
    @SafeVarargs
    static ItemStack backpack(Supplier<? extends Item> backpack, Supplier<? extends Item>... upgrades) {
        ItemStack stack = new ItemStack(backpack.get());
        for (int slot = 0; slot < upgrades.length; slot++) {
            ItemStack upgrade = new ItemStack(upgrades[slot].get());
            // With simulate false the upgrade is really inserted into slot i; getting back the
            // very same stack object counts as a refusal and throws, so a rejected upgrade is not
            // silently dropped.
            if (BackpackWrapper.fromStack(stack).getUpgradeHandler().insertItem(slot, upgrade, false) == upgrade)
                throw new IllegalStateException("Refused " + upgrade);
        }
        return stack;
    }

    static PressurizedAirUpgradeWrapper air(ItemStack backpack) {
        // Throws NoSuchElementException when no pressurized air upgrade is found in the stack.
        return PressurizedAirUtils.find(backpack).orElseThrow();
    }
}
