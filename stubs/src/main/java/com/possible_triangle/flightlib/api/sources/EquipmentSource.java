// Stand-in for FlightLib's equipment slot source.
package com.possible_triangle.flightlib.api.sources;

import com.possible_triangle.flightlib.api.*;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;

public record EquipmentSource(EquipmentSlot getSlot, ItemStack getStack) implements ISource {
}
