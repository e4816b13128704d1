/*
 * Declares the mod's deferred block register, which holds one entry, the pressurized backpack
 * block.
 */
package com.qualanex.sophisticatedairtank.registry;

import com.qualanex.sophisticatedairtank.common.block.PressurizedBackpackBlock;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(BuiltInRegistries.BLOCK, "sophisticatedairtank");

    /**
     * The holder resolves only after the block registry has fired, and ModBlockEntities reads it
     * inside a supplier that runs after that point.
     */
    public static final DeferredHolder<Block, PressurizedBackpackBlock>
            PRESSURIZED_BACKPACK = BLOCKS.register(
            "pressurized_backpack",
            PressurizedBackpackBlock::new
    );
}
