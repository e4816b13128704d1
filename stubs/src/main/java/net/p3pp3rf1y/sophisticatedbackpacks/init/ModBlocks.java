// Stand-in for Sophisticated Backpacks' blocks and block entity type.
package net.p3pp3rf1y.sophisticatedbackpacks.init;

import net.minecraft.core.registries.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.neoforged.neoforge.registries.*;
import net.p3pp3rf1y.sophisticatedbackpacks.backpack.*;

public final class ModBlocks {
    static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(BuiltInRegistries.BLOCK, "sophisticatedbackpacks");
    static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITY_TYPES = DeferredRegister.create(BuiltInRegistries.BLOCK_ENTITY_TYPE, "sophisticatedbackpacks");
    public static final DeferredHolder<Block, BackpackBlock> BACKPACK = BLOCKS.register("backpack", BackpackBlock::new);
    /**
     * Lists only the plain backpack; the mod's type also lists its tiered backpack blocks.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<BackpackBlockEntity>> BACKPACK_TILE_TYPE =
            BLOCK_ENTITY_TYPES.register("backpack", () -> BlockEntityType.Builder.of(BackpackBlockEntity::new, BACKPACK.get()).build(null));
}
