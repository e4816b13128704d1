// Stand-in for Minecraft's item stack, saved with its components.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.*;

import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.*;
import net.minecraft.nbt.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.*;
import net.neoforged.neoforge.capabilities.*;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack((Item) null, 0);
    private final Item item;
    private int count;
    private final Map<DataComponentType<?>, Object> components = new HashMap<>();

    public ItemStack(ItemLike item) { this(item, 1); }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.asItem();
        this.count = count;
    }

    public boolean isEmpty() { return item == null || count <= 0; }

    /**
     * Null for an empty stack here; Minecraft gives air.
     */
    public Item getItem() { return item; }

    public int getCount() { return isEmpty() ? 0 : count; }

    public int getMaxStackSize() { return isEmpty() ? 64 : item.maxStackSize; }

    /**
     * Compares raw items, so empty stacks of different items differ; Minecraft treats all empty
     * stacks as equal.
     */
    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) { return a.item == b.item && a.components.equals(b.components); }

    public ItemStack copy() {
        if (isEmpty()) return EMPTY;
        ItemStack copy = new ItemStack(item, count);
        copy.components.putAll(components);
        return copy;
    }

    public ItemStack copyWithCount(int count) {
        ItemStack copy = copy();
        copy.count = count;
        return copy;
    }

    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<? extends T> type) {
        Object value = components.get(type);
        return (T) (value != null || isEmpty() ? value : item.components.get(type));
    }

    public <T> T get(Supplier<? extends DataComponentType<? extends T>> type) { return get(type.get()); }

    public <T> T getOrDefault(DataComponentType<? extends T> type, T fallback) {
        T value = get(type);
        return value == null ? fallback : value;
    }

    public <T> T getOrDefault(Supplier<? extends DataComponentType<? extends T>> type, T fallback) { return getOrDefault(type.get(), fallback); }

    public <T> void set(DataComponentType<? super T> type, T value) { components.put(type, value); }

    public <T> void set(Supplier<? extends DataComponentType<? super T>> type, T value) { set(type.get(), value); }

    public boolean has(DataComponentType<?> type) { return get(type) != null; }

    public <T, C> T getCapability(ItemCapability<T, C> capability, C context) { return capability.getCapability(this, context); }

    public <T> T getCapability(ItemCapability<T, Void> capability) { return getCapability(capability, null); }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public Tag save(HolderLookup.Provider registries, Tag outputTag) {
        CompoundTag tag = (CompoundTag) outputTag;
        tag.putString("id", BuiltInRegistries.ITEM.getKey(item).toString());
        tag.putInt("count", count);
        CompoundTag saved = new CompoundTag();
        components.forEach((type, value) -> {
            if (type.codec() != null) saved.putValue(BuiltInRegistries.DATA_COMPONENT_TYPE.getKey(type).toString(), ((DataComponentType) type).codec().encode(value));
        });
        tag.put("components", saved);
        return tag;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static ItemStack parseOptional(HolderLookup.Provider registries, CompoundTag tag) {
        Item item = BuiltInRegistries.ITEM.get(ResourceLocation.tryParse(tag.getString("id")));
        if (item == null) return EMPTY;
        ItemStack stack = new ItemStack(item, tag.getInt("count"));
        CompoundTag saved = tag.getCompound("components");
        for (String key : saved.getAllKeys()) {
            DataComponentType type = BuiltInRegistries.DATA_COMPONENT_TYPE.get(ResourceLocation.tryParse(key));
            if (type != null) stack.components.put(type, type.codec().decode(saved.get(key)));
        }
        return stack;
    }

    @Override
    public String toString() { return isEmpty() ? "empty" : count + " " + BuiltInRegistries.ITEM.getKey(item); }
}
