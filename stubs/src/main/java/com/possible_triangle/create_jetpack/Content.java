// Stand-in for Create Jetpack's content: the jetpack item.
package com.possible_triangle.create_jetpack;

import net.minecraft.core.registries.*;
import net.minecraft.world.item.*;
import net.neoforged.bus.api.*;
import net.neoforged.neoforge.registries.*;

public final class Content {
    public static final Content INSTANCE = new Content();
    private final DeferredRegister<Item> items = DeferredRegister.create(BuiltInRegistries.ITEM, "create_jetpack");
    /**
     * The jetpack here is a plain item stacking to one, whereas Create Jetpack uses its own
     * jetpack item class.
     */
    private final DeferredHolder<Item, Item> jetpackItem = items.register("jetpack", () -> new Item(new Item.Properties().stacksTo(1)));

    public DeferredHolder<Item, Item> getJETPACK_ITEM() { return jetpackItem; }

    public void register(IEventBus modBus) { items.register(modBus); }
}
