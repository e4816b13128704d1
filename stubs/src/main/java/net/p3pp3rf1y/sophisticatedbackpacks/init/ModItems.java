// Stand-in for Sophisticated Backpacks' items and creative tab.
package net.p3pp3rf1y.sophisticatedbackpacks.init;

import net.minecraft.core.registries.*;
import net.minecraft.world.item.*;
import net.neoforged.bus.api.*;
import net.neoforged.neoforge.registries.*;
import net.p3pp3rf1y.sophisticatedbackpacks.*;
import net.p3pp3rf1y.sophisticatedbackpacks.backpack.*;
import net.p3pp3rf1y.sophisticatedbackpacks.upgrades.everlasting.*;
import net.p3pp3rf1y.sophisticatedcore.init.*;
import net.p3pp3rf1y.sophisticatedcore.upgrades.battery.*;
import net.p3pp3rf1y.sophisticatedcore.upgrades.pickup.*;
import net.p3pp3rf1y.sophisticatedcore.upgrades.stack.*;

public final class ModItems {
    private static final DeferredRegister<Item> ITEMS = DeferredRegister.create(BuiltInRegistries.ITEM, "sophisticatedbackpacks");
    private static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(BuiltInRegistries.CREATIVE_MODE_TAB, "sophisticatedbackpacks");
    private static final Config.Server CONFIG = Config.SERVER;

    public static final DeferredHolder<Item, BackpackItem> BACKPACK = ITEMS.register("backpack", () -> new BackpackItem(CONFIG.leatherBackpack, new Item.Properties()));
    public static final DeferredHolder<Item, BackpackItem> COPPER_BACKPACK = ITEMS.register("copper_backpack", () -> new BackpackItem(CONFIG.copperBackpack, new Item.Properties()));
    public static final DeferredHolder<Item, BackpackItem> IRON_BACKPACK = ITEMS.register("iron_backpack", () -> new BackpackItem(CONFIG.ironBackpack, new Item.Properties()));
    public static final DeferredHolder<Item, BackpackItem> DIAMOND_BACKPACK = ITEMS.register("diamond_backpack", () -> new BackpackItem(CONFIG.diamondBackpack, new Item.Properties()));
    public static final DeferredHolder<Item, BackpackItem> NETHERITE_BACKPACK = ITEMS.register("netherite_backpack", () -> new BackpackItem(CONFIG.netheriteBackpack, new Item.Properties().fireResistant()));
    /**
     * This is a plain item with no tank behaviour, unlike the real tank upgrade item.
     */
    public static final DeferredHolder<Item, Item> TANK_UPGRADE = ITEMS.register("tank_upgrade", () -> new Item(new Item.Properties().stacksTo(1)));
    public static final DeferredHolder<Item, StackUpgradeItem> STACK_UPGRADE_TIER_1 = ITEMS.register("stack_upgrade_tier_1", () -> new StackUpgradeItem(2, CONFIG.maxUpgradesPerStorage));
    public static final DeferredHolder<Item, StackUpgradeItem> STACK_UPGRADE_TIER_2 = ITEMS.register("stack_upgrade_tier_2", () -> new StackUpgradeItem(4, CONFIG.maxUpgradesPerStorage));
    public static final DeferredHolder<Item, BatteryUpgradeItem> BATTERY_UPGRADE = ITEMS.register("battery_upgrade", () -> new BatteryUpgradeItem(CONFIG.maxUpgradesPerStorage));
    public static final DeferredHolder<Item, EverlastingUpgradeItem> EVERLASTING_UPGRADE = ITEMS.register("everlasting_upgrade", () -> new EverlastingUpgradeItem(CONFIG.maxUpgradesPerStorage));
    public static final DeferredHolder<Item, PickupUpgradeItem> PICKUP_UPGRADE = ITEMS.register("pickup_upgrade", () -> new PickupUpgradeItem(CONFIG.maxUpgradesPerStorage));
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> CREATIVE_TAB = CREATIVE_MODE_TABS.register("main", CreativeModeTab::new);

    public static void registerHandlers(IEventBus modBus) {
        ModCoreDataComponents.DATA_COMPONENT_TYPES.register(modBus);
        ModBlocks.BLOCKS.register(modBus);
        ITEMS.register(modBus);
        ModBlocks.BLOCK_ENTITY_TYPES.register(modBus);
        CREATIVE_MODE_TABS.register(modBus);
    }
}
