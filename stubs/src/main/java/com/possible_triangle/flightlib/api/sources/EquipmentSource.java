// Stand-in for FlightLib's equipment slot source.
package com.possible_triangle.flightlib.api.sources;

import com.possible_triangle.flightlib.api.ISource;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

public record EquipmentSource(EquipmentSlot getSlot, ItemStack getStack) implements ISource {
}
