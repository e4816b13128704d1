// Stand-in for Create's items: the backtanks and the netherite diving pieces.
package com.simibubi.create;

import net.minecraft.core.registries.*;
import net.minecraft.world.item.*;
import net.neoforged.neoforge.registries.*;

public final class AllItems {
    static final DeferredRegister<Item> ITEMS = DeferredRegister.create(BuiltInRegistries.ITEM, Create.ID);
    /**
     * Plain items here, unlike Create, where backtanks and diving pieces are armor items.
     */
    public static final DeferredHolder<Item, Item> COPPER_BACKTANK = ITEMS.register("copper_backtank", () -> new Item(new Item.Properties().stacksTo(1)));
    public static final DeferredHolder<Item, Item> NETHERITE_BACKTANK = ITEMS.register("netherite_backtank", () -> new Item(new Item.Properties().stacksTo(1).fireResistant()));
    public static final DeferredHolder<Item, Item> NETHERITE_DIVING_HELMET = ITEMS.register("netherite_diving_helmet", () -> new Item(new Item.Properties().stacksTo(1).fireResistant()));
    public static final DeferredHolder<Item, Item> NETHERITE_DIVING_BOOTS = ITEMS.register("netherite_diving_boots", () -> new Item(new Item.Properties().stacksTo(1).fireResistant()));
}
