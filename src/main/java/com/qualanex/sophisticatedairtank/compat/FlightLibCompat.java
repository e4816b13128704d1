/*
 * Attaches the flight library's jetpack capability to all five backpack tiers, so that a backpack
 * works as a jetpack only while it carries a jet upgrade.
 */
package com.qualanex.sophisticatedairtank.compat;

import com.possible_triangle.flightlib.api.IJetpack;
import com.possible_triangle.flightlib.neoforge.api.NeoForgeFlightLib;
import com.qualanex.sophisticatedairtank.common.upgrade.PressurizedAirUtils;

import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.p3pp3rf1y.sophisticatedbackpacks.init.ModItems;

public class FlightLibCompat {

    public static void registerCapabilities(RegisterCapabilitiesEvent event) {
        event.registerItem(NeoForgeFlightLib.ITEM_CAPABILITY, (stack, ctx) -> {
            // Returning null leaves the stack without the capability. The cast below requires the
            // item class to implement IJetpack, or it throws ClassCastException.
            if (!PressurizedAirUtils.hasJetUpgrade(stack)) return null;
            return (IJetpack) stack.getItem();
        },
        ModItems.BACKPACK.get(),
        ModItems.COPPER_BACKPACK.get(),
        ModItems.IRON_BACKPACK.get(),
        ModItems.DIAMOND_BACKPACK.get(),
        ModItems.NETHERITE_BACKPACK.get()
        );
    }
}
