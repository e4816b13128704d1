// Stand-in for Minecraft's advancement criterion: having an item.
package net.minecraft.advancements;

import net.minecraft.world.item.*;

public record Criterion(Item item) {
}
