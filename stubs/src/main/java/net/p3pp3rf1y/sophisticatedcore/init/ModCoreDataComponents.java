// Stand-in for Sophisticated Core's data components: the storage contents UUID.
package net.p3pp3rf1y.sophisticatedcore.init;

import com.mojang.serialization.Codec;

import java.util.UUID;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModCoreDataComponents {
    public static final DeferredRegister<DataComponentType<?>> DATA_COMPONENT_TYPES = DeferredRegister.create(BuiltInRegistries.DATA_COMPONENT_TYPE, "sophisticatedcore");
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<UUID>> STORAGE_UUID = DATA_COMPONENT_TYPES.register("storage_uuid",
            () -> DataComponentType.<UUID>builder().persistent(Codec.of(UUID::toString, value -> UUID.fromString((String) value))).build());
}
