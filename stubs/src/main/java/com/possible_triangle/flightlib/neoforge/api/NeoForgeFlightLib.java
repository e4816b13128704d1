// Stand-in for FlightLib's NeoForge capability.
package com.possible_triangle.flightlib.neoforge.api;

import com.possible_triangle.flightlib.api.*;

import net.minecraft.resources.*;
import net.neoforged.neoforge.capabilities.*;

public final class NeoForgeFlightLib {
    public static final ItemCapability<IJetpack, Void> ITEM_CAPABILITY =
            ItemCapability.create(ResourceLocation.fromNamespaceAndPath("flightlib", "jetpack"), IJetpack.class, Void.class);
}
