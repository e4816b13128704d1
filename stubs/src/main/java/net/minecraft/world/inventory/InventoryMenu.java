// Stand-in for Minecraft's inventory menu constants.
package net.minecraft.world.inventory;

import net.minecraft.resources.*;

public final class InventoryMenu {
    public static final ResourceLocation BLOCK_ATLAS = ResourceLocation.fromNamespaceAndPath("minecraft", "textures/atlas/blocks.png");
}
