// Stand-in for NeoForge's deferred holder, bound when its registry's registration fires.
package net.neoforged.neoforge.registries;

import java.util.function.*;

import net.minecraft.core.*;
import net.minecraft.resources.*;

public class DeferredHolder<R, T extends R> implements Supplier<T> {
    private final Registry<R> registry;
    private final ResourceLocation id;
    private T value;

    DeferredHolder(Registry<R> registry, ResourceLocation id) {
        this.registry = registry;
        this.id = id;
    }

    @SuppressWarnings("unchecked")
    void bind(Object value) { this.value = (T) value; }

    @Override
    public T get() {
        // Throws IllegalStateException; NeoForge throws NullPointerException for an unbound
        // holder.
        if (value == null) throw new IllegalStateException("Not registered yet: " + id);
        return value;
    }

    public ResourceLocation getId() { return id; }

    public ResourceKey<R> getKey() { return ResourceKey.create(registry.name(), id); }
}
