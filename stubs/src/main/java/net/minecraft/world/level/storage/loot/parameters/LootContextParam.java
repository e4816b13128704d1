// Stand-in for Minecraft's loot context parameter.
package net.minecraft.world.level.storage.loot.parameters;

public final class LootContextParam<T> {
}
