/*
 * Registers the block entity type for the pressurized backpack block under the mod's namespace,
 * binding PressurizedBackpackBlockEntity's constructor to that single block.
 */
package com.qualanex.sophisticatedairtank.registry;

import com.qualanex.sophisticatedairtank.common.block.PressurizedBackpackBlockEntity;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(BuiltInRegistries.BLOCK_ENTITY_TYPE, "sophisticatedairtank");

    /**
     * The supplier runs only when the registry fires, and it reads ModBlocks.PRESSURIZED_BACKPACK,
     * so that block must be registered by then; build(null) sets no data-fixer type.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<PressurizedBackpackBlockEntity>>
            PRESSURIZED_BACKPACK = BLOCK_ENTITIES.register(
            "pressurized_backpack",
            () -> BlockEntityType.Builder.of(
                    PressurizedBackpackBlockEntity::new,
                    ModBlocks.PRESSURIZED_BACKPACK.get()
            ).build(null)
    );
}
