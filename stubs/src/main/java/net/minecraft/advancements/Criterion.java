// Stand-in for Minecraft's advancement criterion: having an item.
package net.minecraft.advancements;

import net.minecraft.world.item.Item;

public record Criterion(Item item) {
}
