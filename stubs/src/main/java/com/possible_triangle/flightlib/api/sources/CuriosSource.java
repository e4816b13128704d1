// Stand-in for FlightLib's Curios slot source.
package com.possible_triangle.flightlib.api.sources;

import com.possible_triangle.flightlib.api.ISource;

import net.minecraft.world.item.ItemStack;

public record CuriosSource(ItemStack getStack) implements ISource {
}
