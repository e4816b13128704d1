// Stand-in for Sophisticated Core's data components: the storage contents UUID.
package net.p3pp3rf1y.sophisticatedcore.init;

import com.mojang.serialization.*;

import java.util.*;

import net.minecraft.core.component.*;
import net.minecraft.core.registries.*;
import net.neoforged.neoforge.registries.*;

public final class ModCoreDataComponents {
    public static final DeferredRegister<DataComponentType<?>> DATA_COMPONENT_TYPES = DeferredRegister.create(BuiltInRegistries.DATA_COMPONENT_TYPE, "sophisticatedcore");
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<UUID>> STORAGE_UUID = DATA_COMPONENT_TYPES.register("storage_uuid",
            () -> DataComponentType.<UUID>builder().persistent(Codec.of(UUID::toString, value -> UUID.fromString((String) value))).build());
}
