// Stand-in for FlightLib's Curios slot source.
package com.possible_triangle.flightlib.api.sources;

import com.possible_triangle.flightlib.api.*;

import net.minecraft.world.item.*;

public record CuriosSource(ItemStack getStack) implements ISource {
}
