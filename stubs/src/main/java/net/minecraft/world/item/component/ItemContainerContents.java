// Stand-in for Minecraft's container contents component: an immutable copy of some stacks.
package net.minecraft.world.item.component;

import com.mojang.serialization.*;

import java.util.*;

import net.minecraft.nbt.*;
import net.minecraft.world.item.*;

public final class ItemContainerContents {
    /**
     * Writes every slot in order, empty ones as empty tags; Minecraft writes only filled slots
     * with their index.
     */
    public static final Codec<ItemContainerContents> CODEC = Codec.of(contents -> {
        ListTag list = new ListTag();
        contents.items.forEach(stack -> list.add(stack.isEmpty() ? new CompoundTag() : (CompoundTag) stack.save(null, new CompoundTag())));
        return list;
    }, tag -> new ItemContainerContents(((ListTag) tag).stream().map(t -> ItemStack.parseOptional(null, t)).toList()));

    private final List<ItemStack> items;

    private ItemContainerContents(List<ItemStack> items) { this.items = items; }

    public static ItemContainerContents fromItems(List<ItemStack> items) {
        return new ItemContainerContents(items.stream().map(ItemStack::copy).toList());
    }

    public void copyInto(List<ItemStack> target) {
        for (int i = 0; i < target.size(); i++) target.set(i, i < items.size() ? items.get(i).copy() : ItemStack.EMPTY);
    }
}
