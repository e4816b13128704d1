package com.qualanex.sophisticatedairtank.registry;

import com.mojang.serialization.Codec;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.component.ItemContainerContents;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Components stored on the upgrade stacks. Both are persistent, so they are saved with the stack.
 */
public final class ModDataComponents {
    public static final DeferredRegister<DataComponentType<?>> DATA_COMPONENTS =
            DeferredRegister.create(BuiltInRegistries.DATA_COMPONENT_TYPE, "sophisticatedairtank");

    /**
     * The capacity last stored beside the air, so code holding only the stack can clamp to it.
     */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Integer>>
            CAPACITY = DATA_COMPONENTS.register(
            "capacity",
            () -> DataComponentType.<Integer>builder().persistent(Codec.INT).build()
    );

    /**
     * The input and output stacks of the upgrade's air transfer slots.
     */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<ItemContainerContents>>
            AIR_IO_INVENTORY = DATA_COMPONENTS.register(
            "air_io_inventory",
            () -> DataComponentType.<ItemContainerContents>builder().persistent(ItemContainerContents.CODEC).build()
    );

    public static void register(IEventBus modBus) {
        DATA_COMPONENTS.register(modBus);
    }
}
