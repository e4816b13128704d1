// Stand-in for Minecraft's block entity renderer registry.
package net.minecraft.client.renderer.blockentity;

import java.util.*;

import net.minecraft.world.level.block.entity.*;

public final class BlockEntityRenderers {
    public static final Map<BlockEntityType<?>, BlockEntityRendererProvider<?>> PROVIDERS = new HashMap<>();

    public static void register(BlockEntityType<?> type, BlockEntityRendererProvider<?> provider) { PROVIDERS.put(type, provider); }
}
