// Stand-in for Minecraft's registry: ids and objects mapped both ways.
package net.minecraft.core;

import java.util.*;

import net.minecraft.resources.*;

public class Registry<T> {
    private final ResourceLocation name;
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> byValue = new LinkedHashMap<>();

    public Registry(String name) {
        this.name = ResourceLocation.fromNamespaceAndPath("minecraft", name);
    }

    public ResourceLocation name() { return name; }

    /**
     * A repeated id silently replaces its entry here; Minecraft's registries reject duplicate ids.
     */
    public <V extends T> V register(ResourceLocation id, V value) {
        byId.put(id, value);
        byValue.put(value, id);
        return value;
    }

    public ResourceLocation getKey(T value) { return byValue.get(value); }

    public T get(ResourceLocation id) { return byId.get(id); }

    public ResourceKey<T> getResourceKey(T value) { return ResourceKey.create(name, getKey(value)); }

    public Map<ResourceLocation, T> entries() { return byId; }
}
